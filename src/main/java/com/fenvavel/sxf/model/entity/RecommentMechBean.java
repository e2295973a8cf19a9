/*
 * Carries an organisation for category and search results: id, name, distance, rating, display
 * text, image path and its courses. It shares most fields with HomeOrangeBean but has no district,
 * tags or typeName, so the two are not interchangeable.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

import java.util.List;

/** An organisation in category and search results. */
public class RecommentMechBean extends BaseBean {
    private String id;
    private String merchant_name;
    private String distance;
    /**
     * Rating as text; it must be parsed before comparing, as with HomeOrangeBean's star.
     */
    private String star;
    private String reservation;
    private String display;
    /** Relative path. */
    private String img;
    /**
     * Course rows of this organisation; null unless set.
     */
    private List<CourseBean> course;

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

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }
}
