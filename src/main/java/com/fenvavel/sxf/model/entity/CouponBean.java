/*
 * Holds a course's coupon block: a count plus a list of coupons, each with ids, two amounts, an
 * expiry and a claim status with its display text. Every value except count and get_status is kept
 * as text, so amounts must be parsed before any arithmetic.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

import java.util.List;

/** Coupons of a course (course/getInfo, course/prepayment). */
public class CouponBean extends BaseBean {
    /** Number of coupons; 0 hides the coupon row. */
    private int count;
    /**
     * Not initialised here, so it stays null unless set; count is a separate field and is not
     * derived from the list's size.
     */
    private List<ListBean> list;

    public int getCount() {
        // An absent count reads as 0, so the row stays hidden.
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One coupon. The same shape serves the claim list and the order, which read money and
     * coupon_money respectively.
     */
    public static class ListBean extends BaseBean {
        /** Coupon id (coupon/getCoupon) and user coupon id (order/create). */
        private String id;
        private String mech_id;
        private String course_id;
        private String name;
        /** Face value shown in the claim list. */
        private String money;
        /** Amount taken off the order. */
        private String coupon_money;
        private String delay_txt;
        private String end_time;
        /** 0 claimed, -2 can be claimed, other values show get_status_txt. */
        private int get_status;
        private String get_status_txt;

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

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Text, not a number, so it must be parsed before it is subtracted from an order total.
         */
        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getDelay_txt() {
            return delay_txt;
        }

        public void setDelay_txt(String delay_txt) {
            this.delay_txt = delay_txt;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Returns 0 when the field was never filled, which reads as claimed.
         */
        public int getGet_status() {
            return get_status;
        }

        public void setGet_status(int get_status) {
            this.get_status = get_status;
        }

        public String getGet_status_txt() {
            return get_status_txt;
        }

        public void setGet_status_txt(String get_status_txt) {
            this.get_status_txt = get_status_txt;
        }
    }
}
