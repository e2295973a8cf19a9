/*
 * Models the ratings answer: an optional block of average scores and a list of single ratings,
 * each with the rater's nickname, avatar, score, text, time and pictures. The averages are held as
 * Strings, while each rating's score is a float, so code that compares or draws them has to parse
 * the averages first. The Result envelope carries one of these.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** User ratings of an organisation or course (comment/mechList). */
public class MechUserCommentResp extends BaseBean {
    /** Envelope of the answer; body is one MechUserCommentResp. */
    public static class Result extends BaseObjectBean<MechUserCommentResp> {
    }

    /** Average scores; null when there are no ratings. */
    private StarBean star;
    /**
     * No default is set, so this stays null until setList runs, and callers looping over getList()
     * need a null check.
     */
    private List<ListBean> list;

    public StarBean getStar() {
        return star;
    }

    public void setStar(StarBean star) {
        this.star = star;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds star plus the four teach_room, faculty, teach_service and class_content scores as
     * text. Reading one as a number needs a parse: Float.parseFloat("4.5") gives 4.5f, while null
     * throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    public static class StarBean extends BaseBean {
        /** Numeric text. */
        private String star;
        private String teach_room_star;
        private String faculty_star;
        private String teach_service_star;
        private String class_content_star;

        /**
         * Shares its name with the outer getStar(), which returns this StarBean. This getter
         * returns the overall average as text.
         */
        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getTeach_room_star() {
            return teach_room_star;
        }

        public void setTeach_room_star(String teach_room_star) {
            this.teach_room_star = teach_room_star;
        }

        public String getFaculty_star() {
            return faculty_star;
        }

        public void setFaculty_star(String faculty_star) {
            this.faculty_star = faculty_star;
        }

        public String getTeach_service_star() {
            return teach_service_star;
        }

        public void setTeach_service_star(String teach_service_star) {
            this.teach_service_star = teach_service_star;
        }

        public String getClass_content_star() {
            return class_content_star;
        }

        public void setClass_content_star(String class_content_star) {
            this.class_content_star = class_content_star;
        }
    }

    public static class ListBean extends BaseBean {
        private String user_nick_name;
        /** Full URL. */
        private String user_avatar_url;
        /**
         * Unlike the StarBean averages, this score is a float. It defaults to 0.0 when never set,
         * so a missing score reads as zero rather than null.
         */
        private float star_txt;
        private String comment;
        /**
         * Kept as the text received; nothing here parses or formats it.
         */
        private String create_time_txt;
        /** Full URLs. */
        private List<String> images_txt;

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public String getUser_avatar_url() {
            return user_avatar_url;
        }

        public void setUser_avatar_url(String user_avatar_url) {
            this.user_avatar_url = user_avatar_url;
        }

        public float getStar_txt() {
            return star_txt;
        }

        public void setStar_txt(float star_txt) {
            this.star_txt = star_txt;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreate_time_txt() {
            return create_time_txt;
        }

        public void setCreate_time_txt(String create_time_txt) {
            this.create_time_txt = create_time_txt;
        }

        public List<String> getImages_txt() {
            return images_txt;
        }

        public void setImages_txt(List<String> images_txt) {
            this.images_txt = images_txt;
        }
    }
}
