/*
 * Holds the user's collected courses as a list of ListBean rows. Each row pairs the follow record
 * id with the course id, plus the course's organisation id, name, price, paid order count and
 * image. The beans only store and return values; no field is derived from another.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** Collected courses (user/followList type 2). */
public class CollectCourseResp extends BaseBean {
    /** Envelope of the answer; body is one CollectCourseResp. */
    public static class Result extends BaseObjectBean<CollectCourseResp> {
    }

    /**
     * Null until setList is called; check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends BaseBean {
        /** Follow record id. */
        private String id;
        /** The course id. */
        private String follow_id;
        private String mech_id;
        private String name;
        /**
         * Both price and buy_num are text, so numeric use needs parsing, e.g. buy_num "15" becomes
         * 15; a null value means the field was never set.
         */
        private String price;
        /** Paid orders of the course. */
        private String buy_num;
        /** Full URL. */
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFollow_id() {
            return follow_id;
        }

        public void setFollow_id(String follow_id) {
            this.follow_id = follow_id;
        }

        public String getMech_id() {
            return mech_id;
        }

        public void setMech_id(String mech_id) {
            this.mech_id = mech_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
