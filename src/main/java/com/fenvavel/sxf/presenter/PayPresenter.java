/*
 * Drives a course payment screen through a PayView with three independent requests. orderCreate
 * creates an order and gives the view its body. pay requests payment data for an order id and
 * gives the view its body. listCourseCoupon loads the course's coupon data. Each request shows
 * loading while it runs and hides it on both result and error.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.network.OkHttpCallback;
import com.fenvavel.common.util.network.OkHttpProxy;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.model.response.CourseDetailResp;
import com.fenvavel.sxf.model.response.OrderCreateResp;
import com.fenvavel.sxf.model.response.OrderPayResp;
import com.fenvavel.sxf.view.PayView;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(BaseActivity activity, PayView payView) {
        super(activity, payView);
    }

    /**
     * 创建订单
     */
    public void orderCreate(String mechId, String schoolId, String courseId, String userCouponId, String discountId) {
        // The institution, school and course ids are always sent.
        Map<String, String> params = new HashMap<>();
        params.put("mech_id", mechId);
        params.put("school_id", schoolId);
        params.put("course_id", courseId);
        // The coupon id and the discount id are optional. Each is added only when
        // StringUtil.isEmpty reports it non-empty, so an order without a coupon sends neither key.
        if (!StringUtil.isEmpty(userCouponId)) {
            params.put("user_coupon_id", userCouponId);
        }
        if (!StringUtil.isEmpty(discountId)) {
            params.put("discount_id", discountId);
        }
        showLoading();
        OkHttpProxy.httpPost("https://app.campus.example/order/create", params, new OkHttpCallback<OrderCreateResp.Result>() {
            @Override
            public void onResult(final OrderCreateResp.Result result) {
                hideLoading();
                // The view is told only on success. A failure leaves onFail empty, so createOrder
                // is not called at all.
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.createOrder(result.getBody());
                    }

                    @Override
                    public void onFail() {
                    }
                });


            }

            @Override
            public void netError(String error) {
                hideLoading();
                htttpError(error, null);
            }
        });
    }

    /**
     * 去支付
     */
    public void pay(String mechId, String courseId, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("mech_id", mechId);
        params.put("course_id", courseId);
        params.put("order_id", orderId);
        // platform is always sent as "1", together with the three ids that identify the order.
        params.put("platform", "1");
        showLoading();
        OkHttpProxy.httpPost("https://app.campus.example/order/createPay", params, new OkHttpCallback<OrderPayResp.Result>() {
            @Override
            public void onResult(final OrderPayResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        mView.createPay(result.getBody());
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void netError(String error) {
                // Unlike listCourseCoupon, a failed payment request gives the view no callback, so
                // the screen must not wait for one.
                hideLoading();
                htttpError(error, null);
            }
        });
    }

    /**
     * 获取课程优惠券
     */
    public void listCourseCoupon(String mechId, String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("mech_id", mechId);
        params.put("course_id", courseId);
        // Coordinates are added only when a location exists. Unlike the institution detail
        // request, there is no fallback pair.
        LocationItem location = MyApplication.getApplication().getLocation();
        if (location != null) {
            params.put("longitude", "" + location.getLongitude());
            params.put("latitude", "" + location.getLatitude());
        }
        showLoading();
        OkHttpProxy.httpGet("https://app.campus.example/course/prepayment", params, new OkHttpCallback<CourseDetailResp.Result>() {
            @Override
            public void onResult(final CourseDetailResp.Result result) {
                hideLoading();
                checkResult(result, new OkHttpBack() {
                    @Override
                    public void onSuccess() {
                        // Only the coupon part of the course body reaches the view. The view
                        // receives null on failure and on a network error.
                        mView.getCouponInfo(result.getBody().getCoupon());
                    }

                    @Override
                    public void onFail() {
                        mView.getCouponInfo(null);
                    }
                });
            }

            @Override
            public void netError(String error) {
                hideLoading();
                // The null reaches the view through the OkHttpErrorBack given to htttpError.
                htttpError(error, new OkHttpErrorBack() {
                    @Override
                    public void onFail() {
                        mView.getCouponInfo(null);
                    }
                });
            }
        });

    }
}
