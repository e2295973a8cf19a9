/*
 * Holds an organisation shown on the home page: id, name, district, distance, rating, display
 * text, image path, tags and its courses, plus a typeName the app fills in. typeName has a setter
 * but no getter here.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

import java.util.List;

/** An organisation on the home page (recomment_mech, mech_list). */
public class HomeOrangeBean extends BaseBean {
    private String id;
    private String merchant_name;
    private String district;
    private String distance;
    /** Numeric text, parsed with Float.parseFloat. */
    private String star;
    private String reservation;
    private String display;
    /** Relative path. */
    private String img;
    /**
     * Null unless set, so a caller iterating the tags must check first.
     */
    private List<String> tags;
    /**
     * Courses of this organisation, each a CourseBean row.
     */
    private List<CourseBean> course;
    /** Section name set by the app, not sent by the server. */
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Float.parseFloat throws NumberFormatException on non-numeric text and NullPointerException
     * on null, so callers need a fallback when the value is missing.
     */
    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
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

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    /**
     * The only accessor for typeName; this class never reads it.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
