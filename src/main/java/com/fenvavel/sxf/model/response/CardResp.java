package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.CouponBean;

import java.util.List;

/** The user's coupons (coupon/getList). */
public class CardResp extends BaseBean {
    /** Envelope of the answer; body is one CardResp. */
    public static class Result extends BaseObjectBean<CardResp> {
    }

    private List<CouponBean.ListBean> list;

    public List<CouponBean.ListBean> getList() {
        return list;
    }

    public void setList(List<CouponBean.ListBean> list) {
        this.list = list;
    }
}
