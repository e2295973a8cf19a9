/*
 * A Gson model of the region tree: a list of provinces, each with a list of cities, each with a
 * list of districts. Every level carries an id and a name, read only through getters.
 */
package com.fenvavel.common.model;

import java.util.List;

/**
 * The region tree of the asset city.json: {"body":[province{id,name,data:[city{id,name,
 * data:[district{id,name}]}]}]}.
 */
public class JsonBean {
    /**
     * Null when the JSON has no body key.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /** A province. */
    public static class BodyBean {
        private String id;
        private String name;
        /**
         * The cities of this province; null when the key is absent.
         */
        private List<DataBeanX> data;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        /** A city; data (its districts) may be missing. */
        public static class DataBeanX {
            private String id;
            private String name;
            /**
             * Null for a city without districts, so callers check before iterating.
             */
            private List<DataBean> data;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<DataBean> getData() {
                return data;
            }

            /** A district. */
            public static class DataBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
