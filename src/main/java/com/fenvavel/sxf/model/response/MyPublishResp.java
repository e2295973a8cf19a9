/*
 * Models the list of the user's own posts, each with an id, title, image and creation time as
 * Strings. The Result envelope carries one of these. Getters return the held references directly,
 * and list has no default, so it is null until set.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** The user's own posts (topic/myPush). */
public class MyPublishResp extends BaseBean {
    /** Envelope of the answer; body is one MyPublishResp. */
    public static class Result extends BaseObjectBean<MyPublishResp> {
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends BaseBean {
        private String id;
        private String title;
        /** Full URL. */
        private String image;
        /**
         * Kept as the text received, with no parsing into a date here.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
