/*
 * Lets the user request a refund for an order: initView reads the order id and amount from the
 * incoming intent, shows the amount and asks the presenter for refund reasons. getRefundReason
 * stores the list, the select row opens a bottom sheet of reason names, and choosing one sets
 * reasonId. Submit requires a reason, then calls getRefundApplay with the user id, order id and
 * reason id. A non-null reply in getRefundApplyInfo opens RefundDetailActivity for the same order.
 */
package com.fenvavel.sxf.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.siberiadante.customdialoglib.BottomPopupWindow;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.RefundApplyResp;
import com.fenvavel.sxf.model.response.RefundReasonResp;
import com.fenvavel.sxf.presenter.RefundPresenter;
import com.fenvavel.sxf.view.RefundView;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseTopBarActivity<RefundPresenter> implements RefundView {
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String orderId;
    private String money;
    private String userId;

    List<RefundReasonResp> listBeans;
    /**
     * Id of the chosen reason; null until the user picks one from the sheet, and submit is blocked
     * while it is null.
     */
    String reasonId;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = IntentUtil.getInstance().getString("orderId", RefundActivity.this);
        money = IntentUtil.getInstance().getString("money", RefundActivity.this);
        userId = MyApplication.getApplication().getUserIdString();
        // The amount is shown as received, prefixed with the yuan sign: a money extra of "99"
        // displays as ￥99.
        tvMoney.setText("￥" + money);
        mPresenter.getRefundReason();

    }

    @Override
    protected RefundPresenter createPresenter() {
        return new RefundPresenter(RefundActivity.this, RefundActivity.this);
    }

    @Override
    public void getRefundApplyInfo(RefundApplyResp validResp) {
        if (validResp != null) {
            // The order id is forwarded so the detail screen can load the refund for this order.
            IntentUtil.getInstance().putString("orderId", orderId).goActivityKill(this, RefundDetailActivity.class);

        }
    }

    @Override
    public void getRefundDetail(RefundApplyResp detailResp) {

    }

    @Override
    public void getRefundReason(List<RefundReasonResp> dataList) {
        // An empty list replaces a null reply, so after this callback the sheet opens even when no
        // reasons came back, just with no items.
        listBeans = new ArrayList<>();
        if (dataList != null) {
            listBeans = dataList;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated views and click handlers to this activity after the base onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_select, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                openChoosePop();
                break;
            case R.id.btn_submit:
                if(reasonId==null){
                    toastInfo("请选择退款原因");
                    return;
                }
                mPresenter.getRefundApplay(userId,orderId,reasonId);

                break;
        }
    }

    private void openChoosePop() {
        // reasons not loaded yet
        if (listBeans == null) {
            return;
        }
        BottomPopupWindow popupWindow = new BottomPopupWindow(this).builder()
                .setCancelable(false)
                .setCanceled(true);
        BottomPopupWindow.OnSheetItemClickListener listener = new BottomPopupWindow.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // which is the index of the tapped sheet item; items were added in listBeans
                // order, so it indexes listBeans directly.
                tvSelect.setText(listBeans.get(which).getName());
                reasonId = listBeans.get(which).getId();
            }
        };
        for (int i = 0; i < listBeans.size(); i++) {
            popupWindow.addSheetItem(listBeans.get(i).getName(), R.color.colorBlack, listener);
        }
        popupWindow.show();
    }
}
