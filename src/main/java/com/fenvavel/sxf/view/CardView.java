/*
 * Extends BaseView with callbacks that receive card information and coupon information as separate
 * responses.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.entity.CouponBean;
import com.fenvavel.sxf.model.response.CardResp;

public interface CardView extends BaseView {
    void getCardInfo(CardResp cardResp);
    void getCouponInfo(CouponBean couponBean);
}
