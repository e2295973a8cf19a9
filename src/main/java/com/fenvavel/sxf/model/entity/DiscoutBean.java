/*
 * Describes a course discount as a count and one ListBean that holds the price, the kind of
 * discount, its percentage and its end time, all as text. method decides whether price or
 * percentage applies.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

/** Time-limited discount of a course; list is one object, not an array. */
public class DiscoutBean extends BaseBean {
    private int count;
    private ListBean list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean extends BaseBean {
        private String id;
        /** Discounted price. */
        private String price;
        /** "1" = percentage off, otherwise a special price. */
        private String method;
        /** e.g. "85" for 8.5折. */
        private String percentage;
        /** Unix time in seconds. */
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Compared as text, so only exactly "1" means percentage off; any other value, null
         * included, means a special price.
         */
        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        /**
         * Tenths of the full price as text: "85" divided by 10 gives the 8.5 shown.
         */
        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        /**
         * Seconds, so multiply by 1000 before building a java.util.Date or comparing with
         * System.currentTimeMillis().
         */
        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
