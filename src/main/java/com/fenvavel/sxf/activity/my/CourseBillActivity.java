/*
 * Shows one order or booking handed over by the previous screen and drives its follow-up actions
 * through BillPresenter. initView reads the item once, decides order versus booking, fills the
 * fields and picks the buttons from the status; onViewClicked then relies on that same item and
 * flag. The presenter answers through createPay, which opens WeChat payment, and success, which
 * notifies other screens and closes this one.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.BillResp;
import com.fenvavel.sxf.model.response.OrderPayResp;
import com.fenvavel.sxf.presenter.BillPresenter;
import com.fenvavel.sxf.view.BillView;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail of an order (from MyBillFragment) or a trial booking (from MySubscribeFragment, no
 * order_id), with the action its status allows: pay or cancel an unpaid order, refund an unused
 * one, review a used one, cancel an open booking.
 */
public class CourseBillActivity extends BaseTopBarActivity<BillPresenter> implements BillView {
    /**
     * Views below are assigned by CourseBillActivity_ViewBinding, which also attaches the click
     * handler to both buttons.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Read through IntentUtil and cast in initView, so the caller must pass a BillResp.ListBean as
     * the serializable extra.
     */
    private BillResp.ListBean bill;
    /**
     * True when order_id is non-empty; a booking has none. It picks the title, the price source,
     * the buttons and which cancel call runs.
     */
    private boolean isOrder;

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this, this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_course_bill;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bill = (BillResp.ListBean) IntentUtil.getInstance().getSerializableExtra(this);
        isOrder = !StringUtil.isEmpty(bill.getOrder_id());
        setTitle(isOrder ? "订单详情" : "预约详情");
        tvMerchantName.setText(StringUtil.textString(bill.getMech().getMerchant_name()));
        tvCourseName.setText(StringUtil.textString(bill.getCourse().getCourse_name()));
        // An order shows its own price, a booking the course's price.
        tvPrice.setText("￥" + StringUtil.strToDoubleStr(isOrder ? bill.getPrice() : bill.getCourse().getPrice()));
        tvStatus.setText(StringUtil.textString(bill.getStatus_txt()));
        GlideHelper.loadImage(this, bill.getCourse().getImage(), ivIcon);

        String status = StringUtil.textString(bill.getStatus());
        // Both buttons start hidden, so a status matched by no branch below, such as 3, leaves the
        // screen without actions.
        btnAction.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        // A booking can only be cancelled, and only while its status is 0; the action button never
        // shows for it.
        if (!isOrder) {
            if (status.equals("0")) {
                btnCancel.setText("取消预约");
                btnCancel.setVisibility(View.VISIBLE);
            }
        } else if (status.equals("0")) {
            btnAction.setText("去支付");
            btnAction.setVisibility(View.VISIBLE);
            btnCancel.setText("取消订单");
            btnCancel.setVisibility(View.VISIBLE);
        } else if (status.equals("1")) {
            btnAction.setText("申请退款");
            btnAction.setVisibility(View.VISIBLE);
        } else if (status.equals("2")) {
            btnAction.setText("去评价");
            btnAction.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_action, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // An order is cancelled by its id, a booking by the whole item.
        if (view.getId() == R.id.btn_cancel) {
            if (isOrder) {
                mPresenter.cancelBill(bill.getOrder_id());
            } else {
                mPresenter.cancelSubscribe(bill);
            }
            return;
        }
        // Only the action button gets here, and it is shown only for order statuses 0, 1 and 2, so
        // these cases cover every visible state.
        switch (bill.getStatus()) {
            case "0":
                mPresenter.pay(bill.getMech_id(), bill.getCourse_id(), bill.getOrder_id());
                break;
            case "1":
                // The refund screen gets the order id and the order's price as the amount.
                IntentUtil.getInstance().putString("orderId", bill.getOrder_id()).putString("money", bill.getPrice())
                        .goActivityKill(this, RefundActivity.class);
                break;
            case "2":
                IntentUtil.getInstance().putString("orderId", bill.getOrder_id()).putString("mechId", bill.getMech_id())
                        .putString("courseId", bill.getCourse_id()).goActivityKill(this, OrderRateActivity.class);
                break;
        }
    }

    @Override
    public void getBillInfo(BillResp billResp) {

    }

    /** Starts the WeChat payment as MyBillFragment does. */
    @Override
    public void createPay(final OrderPayResp orderPay) {
        // Payment starts only when both codes read SUCCESS in any letter case; otherwise nothing
        // happens.
        if ("SUCCESS".equalsIgnoreCase(orderPay.getResult_code()) && "SUCCESS".equalsIgnoreCase(orderPay.getReturn_code())) {
            final IWXAPI api = WXAPIFactory.createWXAPI(this, orderPay.getAppid());
            // Registration and sendReq run on a new thread, off the main thread.
            new Thread() {
                @Override
                public void run() {
                    api.registerApp(orderPay.getAppid());
                    PayReq req = new PayReq();
                    req.appId = orderPay.getAppid();
                    req.partnerId = orderPay.getMch_id();
                    req.prepayId = orderPay.getPrepay_id();
                    // Fixed package value; every other field is copied unchanged from the server's
                    // answer.
                    req.packageValue = "Sign=WXPay";
                    req.timeStamp = orderPay.getTimestamp();
                    req.nonceStr = orderPay.getNonce_str();
                    req.sign = orderPay.getSign();
                    Logger.d("调起支付结果：" + api.sendReq(req));
                }
            }.start();
        }
    }

    /** The lists reload on any BaseBean event. */
    @Override
    public void success() {
        EventBus.getDefault().post(new BaseBean());
        finish();
    }
}
