package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** Answer to a help question (topic/getServiceContent). */
public class CustomerHelpResp extends BaseBean {
    /** Envelope of the answer; body is one CustomerHelpResp. */
    public static class Result extends BaseObjectBean<CustomerHelpResp> {
    }

    /** The answer, HTML. */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
