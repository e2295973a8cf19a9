/*
 * Holds the user's collected organisations as a list of ListBean rows. Each row keeps the follow
 * record id, the organisation id, name, distance, star rating, two numeric values, an image URL
 * and a list of tag strings. Only getters and setters are present, and values are returned as
 * stored.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** Collected organisations (user/followList type 1). */
public class CollectOrganResp extends BaseBean {
    /** Envelope of the answer; body is one CollectOrganResp. */
    public static class Result extends BaseObjectBean<CollectOrganResp> {
    }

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
        /** The organisation id. */
        private String follow_id;
        private String name;
        private String distance;
        /**
         * Both distance and star are text, not numbers, so sorting by them needs parsing, e.g.
         * "4.5" becomes 4.5.
         */
        private String star;
        /**
         * Both reservation and display are primitive doubles, so an unset value reads as 0.0 and
         * can't be told apart from a real zero, unlike the text fields, which stay null.
         */
        private double reservation;
        private double display;
        /** Full URL. */
        private String img_txt;
        /**
         * Null until setTags is called; an unset list and an empty list are different states for a
         * caller to handle.
         */
        private List<String> tags;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getImg_txt() {
            return img_txt;
        }

        public void setImg_txt(String img_txt) {
            this.img_txt = img_txt;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
