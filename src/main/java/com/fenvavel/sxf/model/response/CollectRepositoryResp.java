/*
 * Holds the user's collected articles as a list of ListBean rows, each with the follow record id,
 * the topic id, a name, a display value and an image URL, all as text.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** Collected articles (user/followList type 3). */
public class CollectRepositoryResp extends BaseBean {
    /** Envelope of the answer; body is one CollectRepositoryResp. */
    public static class Result extends BaseObjectBean<CollectRepositoryResp> {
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
        /** The topic id. */
        private String follow_id;
        private String name;
        /**
         * This display value is text, but the same-named field in CollectOrganResp is a double, so
         * code shared between the two lists can't treat it as one type.
         */
        private String display;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
