package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** A new order (order/create). */
public class OrderCreateResp extends BaseBean {
    /** Envelope of the answer; body is one OrderCreateResp. */
    public static class Result extends BaseObjectBean<OrderCreateResp> {
    }

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
