/*
 * Extends BaseView with callbacks for an order creation response, a payment creation response and
 * coupon data, each with its own response type.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.entity.CouponBean;
import com.fenvavel.sxf.model.response.OrderCreateResp;
import com.fenvavel.sxf.model.response.OrderPayResp;

public interface PayView extends BaseView {
    void createOrder(OrderCreateResp orderCreateResp);
    void createPay(OrderPayResp orderPayResp);
    void getCouponInfo(CouponBean couponBean);
}
