/*
 * Holds one entry of the read-article history in six String fields, and each getter and setter
 * reads or writes its field as is, with no check or conversion. Because every field is a String, a
 * missing value is null, never a default such as zero, so callers showing display, name or
 * merchant_name need a null check or fallback text.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;

/**
 * A read article (user/history type 2).
 * Filled by BeanUtil.mapToObject, so every key must be a JSON string; day is set by the app.
 */
public class HistoryResp2 extends BaseBean {
    /** Full URL. */
    private String img_txt;
    private String display;
    private String name;
    private String merchant_name;
    private String topic_id;
    private String day;

    public String getImg_txt() {
        return img_txt;
    }

    public void setImg_txt(String img_txt) {
        this.img_txt = img_txt;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
