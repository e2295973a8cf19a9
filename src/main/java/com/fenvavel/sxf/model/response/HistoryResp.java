package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;

import java.util.List;

/**
 * A visited organisation (user/history type 1).
 * Filled by BeanUtil.mapToObject from Gson raw values, so every key must be sent with the type declared here
 * (text as JSON strings, reservation and display as JSON numbers); day is set by the app.
 */
public class HistoryResp extends BaseBean {
    private String merchant_name;
    private String distance;
    private String star;
    private double reservation;
    private double display;
    /** Relative path. */
    private String img;
    private List<String> tags;
    private String mech_id;
    private String day;

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public double getReservation() {
        return reservation;
    }

    public void setReservation(double reservation) {
        this.reservation = reservation;
    }

    public double getDisplay() {
        return display;
    }

    public void setDisplay(double display) {
        this.display = display;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getMech_id() {
        return mech_id;
    }

    public void setMech_id(String mech_id) {
        this.mech_id = mech_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
