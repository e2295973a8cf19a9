/*
 * Shows an order confirmation for one course, which arrives as a serialized CourseDetailResp, and
 * works out the payable price from any time-limited discount and, later, any chosen coupon.
 * initView registers with EventBus, fills the views and asks the presenter for coupons, which come
 * back in getCouponInfo. The school and coupon pickers post their choice back over EventBus into
 * shoolId and couponId. Pay creates an order, and createOrder asks for payment parameters, which
 * createPay passes to the WeChat open SDK on a worker thread. totalPrice and totalDiscount are set
 * in initView and read by onCouponEvent.
 */
package com.fenvavel.sxf.activity.course;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.CouponBean;
import com.fenvavel.sxf.model.entity.SchoolBean;
import com.fenvavel.sxf.model.response.CourseDetailResp;
import com.fenvavel.sxf.model.response.OrderCreateResp;
import com.fenvavel.sxf.model.response.OrderPayResp;
import com.fenvavel.sxf.presenter.PayPresenter;
import com.fenvavel.sxf.view.PayView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：确认订单
 */
public class ConfirmBillActivity extends BaseTopBarActivity<PayPresenter> implements PayView {

  @BindView(R.id.line_discount)
  View lineDiscount;
  @BindView(R.id.rl_discount)
  RelativeLayout rlDiscount;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_course_name)
  TextView tvCourseName;
  @BindView(R.id.tv_discount_name)
  TextView tvDiscountName;
  @BindView(R.id.tv_discount)
  TextView tvDiscount;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.tv_old_price)
  TextView tvOldPrice;
  @BindView(R.id.tv_coupon)
  TextView tvCoupon;
  @BindView(R.id.tv_total_price)
  TextView tvTotalPrice;
  @BindView(R.id.tv_oragn)
  TextView tvOragn;
  @BindView(R.id.tv_pay_discount)
  TextView tvPayDiscount;
  @BindView(R.id.tv_total_discount)
  TextView tvTotalDiscount;
  @BindView(R.id.tv_price_pay)
  TextView tvPricePay;

  @Override protected void initView(Bundle savedInstanceState) {
    setTitle("确认订单");
    // Registered here and unregistered in onDestroy, so onSchoolEvent and onCouponEvent only
    // receive posts while this screen exists.
    EventBus.getDefault().register(this);

    // detail is dereferenced right away below, so the launching intent must carry the serialized
    // course.
    detail = (CourseDetailResp) IntentUtil.getInstance().getSerializableExtra(this);

    GlideHelper.loadImage(this, detail.getImage(), ivIcon);
    tvCourseName.setText(StringUtil.textString(detail.getCourse_name()));
    tvPrice.setText("￥" + StringUtil.textString(detail.getPrice()));

    mPresenter.listCourseCoupon(detail.getMech_id(), detail.getDetail().getCourse_id());

    // The discount block is shown only when a discount, its list and a positive count are all
    // present. Otherwise totalDiscount stays 0 and no saving is shown.
    if (detail.getDiscount() != null
        && detail.getDiscount().getList() != null
        && detail.getDiscount().getCount() > 0) {

      lineDiscount.setVisibility(View.VISIBLE);
      rlDiscount.setVisibility(View.VISIBLE);

      totalPrice = StringUtil.strToDouble(detail.getDiscount().getList().getPrice());
      // Example: price "100" with a discounted list price "80" gives totalPrice 80 and
      // totalDiscount 20.
      totalDiscount = StringUtil.strToDouble(detail.getPrice()) - totalPrice;

      // Method "1" shows a percentage-style discount: percentage "85" divided by 10 gives 8.5,
      // shown as "8.5折". Any other method shows the discounted price itself.
      if ("1".equals(detail.getDiscount().getList().getMethod())) {
        tvDiscountName.setText("限时折扣");
        double discount =
            StringUtil.strToDouble(detail.getDiscount().getList().getPercentage()) / 10;
        tvDiscount.setText(StringUtil.doubleToStr(discount) + "折");
      } else {
        tvDiscountName.setText("限时特价");
        tvDiscount.setText("￥" + StringUtil.doubleToStr(totalPrice));
      }
    } else {
      totalPrice = StringUtil.strToDouble(detail.getPrice());
    }

    tvTotalPrice.setText("￥" + StringUtil.doubleToStr(totalPrice));
    tvPricePay.setText("￥" + StringUtil.doubleToStr(totalPrice));

    if (totalDiscount > 0) {
      tvPayDiscount.setVisibility(View.VISIBLE);
      tvTotalDiscount.setText(Html.fromHtml(
          "已优惠：<font color='#288AFF'>￥" + StringUtil.doubleToStr(totalDiscount) + "</font>"));

      tvPayDiscount.setText(Html.fromHtml(
          "已优惠：<font color='#288AFF'>￥" + StringUtil.doubleToStr(totalDiscount) + "</font>"));
    }
  }

  @Override protected PayPresenter createPresenter() {
    return new PayPresenter(this, this);
  }

  @Override protected int getLayoutView() {
    return R.layout.activity_confirm_bill;
  }

  @OnClick({ R.id.btn_pay, R.id.ll_oragn, R.id.ll_coupon }) public void onClick(View view) {
    // Guards all three buttons against a missing course.
    if (detail == null) return;

    switch (view.getId()) {
      case R.id.btn_pay:
        // An order can't be created until a school has been chosen through onSchoolEvent.
        if (StringUtil.isEmpty(shoolId)) {
          toastError("请选择授课机构");
          return;
        }

        // couponId stays null when no coupon was picked, and the discount id is null when the
        // course has no discount list.
        mPresenter.orderCreate(detail.getMech_id(), shoolId, detail.getDetail().getCourse_id(),
            couponId, detail.getDiscount() != null && detail.getDiscount().getList() != null
                ? detail.getDiscount().getList().getId() : null);
        break;
      case R.id.ll_coupon:
        // The coupon picker opens only when getCouponInfo has stored a non-empty list.
        if (couponBean == null || couponBean.getList() == null || couponBean.getList().size() == 0)
          return;
        IntentUtil.getInstance()
            .putSerializable("couponBean", couponBean)
            .goActivity(this, CourseCardActivity.class);
        break;
      case R.id.ll_oragn:
        IntentUtil.getInstance()
            .putSerializable(detail)
            .goActivity(this, SchoolChooseActivity.class);
        break;
    }
  }

  CourseDetailResp detail;
  String shoolId;
  String couponId;

  double totalPrice;
  double totalDiscount;

  @Subscribe(threadMode = ThreadMode.MAIN) public void onSchoolEvent(SchoolBean bean) {
    shoolId = bean.getId();
    tvOragn.setText(bean.getSchool_name());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onCouponEvent(CouponBean.ListBean bean) {
    couponId = bean.getId();
    // The coupon amount is added to the time-limited saving. With totalDiscount 20 and
    // coupon_money "10", the saving shown is 30 and the price drops from 80 to 70.
    double couponPrice = totalDiscount + StringUtil.strToDouble(bean.getCoupon_money());
    tvPayDiscount.setVisibility(View.VISIBLE);
    tvCoupon.setText("-￥" + bean.getCoupon_money());

    tvPayDiscount.setText(Html.fromHtml(
        "已优惠：<font color='#288AFF'>￥" + StringUtil.doubleToStr(couponPrice) + "</font>"));

    tvTotalDiscount.setText(Html.fromHtml(
        "已优惠：<font color='#288AFF'>￥" + StringUtil.doubleToStr(couponPrice) + "</font>"));

    // The coupon is taken from totalPrice, which already includes the time-limited discount, and
    // totalPrice is not changed. Choosing another coupon therefore replaces the earlier one
    // instead of adding to it.
    double couponAfter = totalPrice - StringUtil.strToDouble(bean.getCoupon_money());
    tvTotalPrice.setText("￥" + StringUtil.doubleToStr(couponAfter));
    tvPricePay.setText("￥" + StringUtil.doubleToStr(couponAfter));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override public void createOrder(OrderCreateResp createResp) {
    // Uses the order id returned by the server to ask for payment parameters for the same
    // institution and course.
    mPresenter.pay(detail.getMech_id(), detail.getDetail().getCourse_id(), createResp.getOrder_id());
  }

  @Override public void createPay(final OrderPayResp orderPay) {
    // The result code and the return code must both equal "SUCCESS", ignoring case. Otherwise
    // nothing is shown or started.
    if ("SUCCESS".equalsIgnoreCase(orderPay.getResult_code())
        && "SUCCESS".equalsIgnoreCase(orderPay.getReturn_code())) {
      // Stores the returned app id in the shared Config field, so any other code that reads
      // Config.APP_ID sees the id used for this payment.
      Config.APP_ID = orderPay.getAppid();

      final IWXAPI api = WXAPIFactory.createWXAPI(this, orderPay.getAppid());

      new Thread() {
        @Override public void run() {
          super.run();

          api.registerApp(orderPay.getAppid());
          PayReq req = new PayReq();
          req.appId = orderPay.getAppid();
          req.partnerId = orderPay.getMch_id();
          req.prepayId = orderPay.getPrepay_id();
          // Fixed package value that goes with the prepay id. The sign comes from the server
          // unchanged rather than being computed here.
          req.packageValue = "Sign=WXPay";
          req.timeStamp = orderPay.getTimestamp();
          req.nonceStr = orderPay.getNonce_str();

          String sign = orderPay.getSign();

          req.sign = sign;

          // sendReq only reports whether the request was handed to the SDK, and that result is
          // only logged. The payment outcome is not received here.
          boolean sendReq = api.sendReq(req);
          Logger.d("调起支付结果：" + sendReq);
        }
      }.start();
    }
  }

  CouponBean couponBean;

  /**
   * Keeps the bean so the coupon button can pass it to CourseCardActivity. Three coupons show
   * "3张可用".
   */
  @Override public void getCouponInfo(CouponBean couponBean) {
    this.couponBean = couponBean;
    if (couponBean != null && couponBean.getList() != null && couponBean.getList().size() != 0) {
      tvCoupon.setText(couponBean.getList().size() + "张可用");
    } else {
      // Sets only the hint, which is visible only while tvCoupon has no text.
      tvCoupon.setHint("暂无可用");
    }
  }
}
