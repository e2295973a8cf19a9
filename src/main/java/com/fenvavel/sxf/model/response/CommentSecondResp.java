/*
 * Holds the replies under one comment as a list of ListBean rows. The rows have the same author,
 * text, like and time fields as a first-level comment, but there is no page object and no reply
 * count.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** Replies to a comment (topic/commentChild). */
public class CommentSecondResp extends BaseBean {
    /** Envelope of the answer; body is one CommentSecondResp. */
    public static class Result extends BaseObjectBean<CommentSecondResp> {
    }

    /**
     * Null until setList is called; with no page total in this bean, the list size is the only
     * count available.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends BaseBean {
        private String id;
        private String user_name;
        /** Full URL. */
        private String user_avatar;
        private String comment;
        /** Like count as integer text. */
        private String like;
        /**
         * Reads 0 when unset, which is also what a reply not liked by the user carries if 1 marks
         * liked, as in CommentFirstResp.
         */
        private int is_like;
        /**
         * Display text only, as in the first-level bean, with no date value behind it.
         */
        private String create_time_txt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getCreate_time_txt() {
            return create_time_txt;
        }

        public void setCreate_time_txt(String create_time_txt) {
            this.create_time_txt = create_time_txt;
        }
    }
}
