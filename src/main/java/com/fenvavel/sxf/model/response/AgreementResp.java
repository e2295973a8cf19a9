package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** User agreement (setting/userAgreement). */
public class AgreementResp extends BaseBean {
    /** Envelope of the answer; body is one AgreementResp. */
    public static class Result extends BaseObjectBean<AgreementResp> {
    }

    /** HTML text. */
    private String user_agreement;

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }
}
