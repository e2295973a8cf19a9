/*
 * Holds one course: its ids, name, relative image path, price, paid count, share link and follow
 * state. DetailBean carries the introduction, and MechinfoBean carries the organisation's name,
 * coordinates, address and phone. Coupon, discount, teacher and school data come from entity
 * classes. All members are getters and setters; nested objects and lists stay null until set, and
 * the int fields read 0.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.CouponBean;
import com.fenvavel.sxf.model.entity.DiscoutBean;
import com.fenvavel.sxf.model.entity.SchoolBean;
import com.fenvavel.sxf.model.entity.TeacherBean;

import java.util.List;

/** A course (course/getInfo); course/prepayment reads only coupon. */
public class CourseDetailResp extends BaseBean {
    /** Envelope of the answer; body is one CourseDetailResp. */
    public static class Result extends BaseObjectBean<CourseDetailResp> {
    }

    private String id;
    /**
     * The organisation id is kept on the course itself, because the nested mechinfo object has no
     * id field.
     */
    private String mech_id;
    private String course_name;
    /** Relative path. */
    private String image;
    private String price;
    /**
     * Both price and buy_num are text, so arithmetic needs parsing, e.g. price "120.00" becomes
     * 120.0.
     */
    private String buy_num;
    /** Share link. */
    private String web;
    /** Follow record id. */
    private int follow_id;
    /** 1 = collected. */
    private int is_follow;
    /**
     * This is CourseDetailResp.DetailBean, holding the course introduction; the address and phone
     * live in the different MechinfoBean.DetailBean.
     */
    private DetailBean detail;
    private MechinfoBean mechinfo;
    /**
     * An entity CouponBean, not the CouponBean.ListBean rows that CardResp lists; null until set.
     */
    private CouponBean coupon;
    private DiscoutBean discount;
    /**
     * Both teacher and school are lists that stay null until set; check each before iterating.
     */
    private List<TeacherBean> teacher;
    private List<SchoolBean> school;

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

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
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

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public MechinfoBean getMechinfo() {
        return mechinfo;
    }

    public void setMechinfo(MechinfoBean mechinfo) {
        this.mechinfo = mechinfo;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public DiscoutBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscoutBean discount) {
        this.discount = discount;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    public List<SchoolBean> getSchool() {
        return school;
    }

    public void setSchool(List<SchoolBean> school) {
        this.school = school;
    }

    public static class DetailBean extends BaseBean {
        private String course_id;
        private String introduction;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }

    public static class MechinfoBean extends BaseBean {
        private String merchant_name;
        /**
         * Coordinates come as text, so map use needs parsing, e.g. "31.23" becomes 31.23; a null
         * string means none were set.
         */
        private String longitude;
        private String latitude;
        /**
         * Inside MechinfoBean, DetailBean resolves to the nested MechinfoBean.DetailBean below,
         * which shadows the outer CourseDetailResp.DetailBean, so this detail carries address and
         * telephone, not the introduction.
         */
        private DetailBean detail;

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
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

        /**
         * Shares its simple name with the outer DetailBean; outside this class, refer to it as
         * CourseDetailResp.MechinfoBean.DetailBean so the wrong one isn't picked.
         */
        public static class DetailBean extends BaseBean {
            private String address;
            private String telephone;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }
    }
}
