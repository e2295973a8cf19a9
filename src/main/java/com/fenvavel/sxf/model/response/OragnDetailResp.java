/*
 * Models the detail answer for one organisation: name, image, rating, place, distance, tags, share
 * link, follow state and map position. It also holds a detail block, a contact block and lists of
 * CourseBean and SchoolBean entities. Number-like values come in mixed forms: star is a float,
 * distance a double and the two follow values ints, while longitude and latitude are Strings.
 * Primitive fields fall back to zero when unset, so an absent follow state reads the same as not
 * collected. The Result envelope carries one of these.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.CourseBean;
import com.fenvavel.sxf.model.entity.SchoolBean;

import java.util.List;

/** An organisation (mech/info). */
public class OragnDetailResp extends BaseBean {
    /** Envelope of the answer; body is one OragnDetailResp. */
    public static class Result extends BaseObjectBean<OragnDetailResp> {
    }

    private String merchant_name;
    /** Relative path. */
    private String img;
    /**
     * A float, so a score of 4.5 is kept as 4.5f. When unset it reads 0.0, which looks the same as
     * a zero rating.
     */
    private float star;
    private String district;
    /** Kilometres from the user. */
    private double distance;
    private String reservation;
    private String display;
    private List<String> tags;
    /** Share link. */
    private String web;
    /** Follow record id. */
    private int follow_id;
    /** 1 = collected. */
    private int is_follow;
    /**
     * Longitude and latitude are Strings, so map code must parse them. For example,
     * Double.parseDouble("120.15") gives 120.15, while null or non-numeric text throws at that
     * point.
     */
    private String longitude;
    private String latitude;
    /**
     * Null until set, so reading getDetail().getAddress() needs a null check on getDetail() first.
     */
    private DetailBean detail;
    private DisBean dis;
    /**
     * Uses the shared entity CourseBean. This differs from RefundApplyResp, whose own nested
     * CourseBean holds only a name and an image.
     */
    private List<CourseBean> course;
    private List<SchoolBean> school;

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Stores the value with no rounding or range check, so any formatting for display, such as
     * 1.25 km, is left to the caller. An unset distance reads 0.0.
     */
    public void setDistance(double distance) {
        this.distance = distance;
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

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public int getFollow_id() {
        return follow_id;
    }

    /**
     * Defaults to 0 when never set. Whether the organisation is collected is told by is_follow,
     * and this id is kept beside it.
     */
    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public DisBean getDis() {
        return dis;
    }

    public void setDis(DisBean dis) {
        this.dis = dis;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public List<SchoolBean> getSchool() {
        return school;
    }

    public void setSchool(List<SchoolBean> school) {
        this.school = school;
    }

    public static class DetailBean extends BaseBean {
        private String mechant_id;
        private String information;
        private String address;
        /** Relative paths. */
        private List<String> images;

        public String getMechant_id() {
            return mechant_id;
        }

        public void setMechant_id(String mechant_id) {
            this.mechant_id = mechant_id;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }

    /** Contact of the organisation. */
    public static class DisBean extends BaseBean {
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
