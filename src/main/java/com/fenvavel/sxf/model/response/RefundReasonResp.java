package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** A refund reason (refund/getReasonList). */
public class RefundReasonResp extends BaseBean {
    /** Envelope of the answer; body is a list of RefundReasonResp. */
    public static class Result extends BaseObjectBean<List<RefundReasonResp>> {
    }

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
