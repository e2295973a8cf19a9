package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** WeChat unified-order answer (order/createPay, order/mechPay). */
public class OrderPayResp extends BaseBean {
    /** Envelope of the answer; body is one OrderPayResp. */
    public static class Result extends BaseObjectBean<OrderPayResp> {
    }

    /** "SUCCESS" when the call went through. */
    private String return_code;
    /** "SUCCESS" when an order was made. */
    private String result_code;
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    /** Seconds of the pay request, and the billing service's signature over it (the app holds no key). */
    private String timestamp;
    private String sign;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
