/*
 * Holds one page of orders or trial bookings as plain getter/setter beans. BillResp wraps a list
 * of ListBean rows, and each row carries ids, a price and status text. Each row also has a nested
 * MechBean with the organisation name and a nested CourseBean with the course name, image and
 * price. Nothing is computed here: every getter returns the field as stored, and object fields
 * stay null until their setter runs.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.CourseBean;

import java.util.List;

/** Orders (order/orderlist) and trial bookings (order/listenlist). */
public class BillResp extends BaseBean {
    /** Envelope of the answer; body is one BillResp. */
    public static class Result extends BaseObjectBean<BillResp> {
    }

    /**
     * Null, not empty, until setList is called, so code that loops over getList() must check for
     * null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends BaseBean {
        /** Booking id (listen_id). */
        private String id;
        private String order_id;
        private String mech_id;
        private String course_id;
        /**
         * The row's price and the nested course's price are separate text values; sums or
         * comparisons need parsing first, e.g. "99.00" becomes 99.0.
         */
        private String price;
        /** Order or booking state as text, e.g. "0". */
        private String status;
        private String status_txt;
        private MechBean mech;
        /**
         * Inside this class CourseBean resolves to the nested BillResp.CourseBean declared below,
         * which shadows the imported entity CourseBean, so only course_name, image and price are
         * available through it.
         */
        private CourseBean course;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public MechBean getMech() {
            return mech;
        }

        public void setMech(MechBean mech) {
            this.mech = mech;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }
    }

    /**
     * Carries only the merchant name; mech stays null on a row until setMech is called.
     */
    public static class MechBean extends BaseBean {
        private String merchant_name;

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }
    }

    public static class CourseBean extends BaseBean {
        private String course_name;
        /** Relative path. */
        private String image;
        private String price;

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
    }
}
