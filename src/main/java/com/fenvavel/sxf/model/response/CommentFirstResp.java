/*
 * Holds one page of first-level comments: a PageBean with the total count and a list of ListBean
 * rows. Each row has the author's name and avatar, the text, a like count, a liked flag, a reply
 * count and a creation time text. Values are stored and returned without change.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** First-level comments of a topic (topic/comment). */
public class CommentFirstResp extends BaseBean {
    /** Envelope of the answer; body is one CommentFirstResp. */
    public static class Result extends BaseObjectBean<CommentFirstResp> {
    }

    /**
     * Null until setPage is called, so check getPage() for null before calling getTotal() on it.
     */
    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class PageBean extends BaseBean {
        /**
         * Primitive int, so an unset total reads 0, the same as a topic with no comments.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class ListBean extends BaseBean {
        private String id;
        private String user_name;
        /** Full URL. */
        private String user_avatar;
        private String comment;
        /** Like count as integer text. */
        private String like;
        /** 1 = liked by the user. */
        private int is_like;
        /**
         * The reply count is an int while like is text, so the two counts need different handling:
         * like "12" must be parsed before adding 1, but comment_num can be used directly.
         */
        private int comment_num;
        /**
         * Display text only; no date value is kept, so comments can't be ordered by time from this
         * bean.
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

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getCreate_time_txt() {
            return create_time_txt;
        }

        public void setCreate_time_txt(String create_time_txt) {
            this.create_time_txt = create_time_txt;
        }
    }
}
