/*
 * Carries one course for a list row: ids, name, image path, current and original price, buyer
 * count and an optional discount. Prices and counts are text, so comparing or adding them needs
 * parsing first.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

/** A course row in organisation, teacher and search lists. */
public class CourseBean extends BaseBean {
    private String id;
    private String mech_id;
    private String course_name;
    /** Relative path, shown through GlideHelper.loadImage. */
    private String image;
    /**
     * Current price as text, shown beside or_price.
     */
    private String price;
    /** Original price, shown struck through. */
    private String or_price;
    /**
     * Buyer count kept as text.
     */
    private String buy_num;
    /**
     * Null unless filled; otherwise its list holds one discount object.
     */
    private DiscoutBean discount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMech_id() {
        return mech_id;
    }

    public void setMech_id(String mech_id) {
        this.mech_id = mech_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOr_price() {
        return or_price;
    }

    public void setOr_price(String or_price) {
        this.or_price = or_price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public DiscoutBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscoutBean discount) {
        this.discount = discount;
    }
}
