package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** A trial booking (order/listen); passed on to SuccessActivity. */
public class SubscribleResp extends BaseBean {
    /** Envelope of the answer; body is one SubscribleResp. */
    public static class Result extends BaseObjectBean<SubscribleResp> {
    }
}
