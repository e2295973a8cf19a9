/*
 * Holds one article as text fields: its id, title, HTML body, share link, follow state, creation
 * time and a display value. A nested MechBean carries the organisation's merchant name, avatar URL
 * and name. The bean stores and returns values without change.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** An article (topic/info). */
public class CommunityDetailResp extends BaseBean {
    /** Envelope of the answer; body is one CommunityDetailResp. */
    public static class Result extends BaseObjectBean<CommunityDetailResp> {
    }

    private String id;
    /**
     * Both is_follow and follow_id are text here but ints in CourseDetailResp, so a follow check
     * on this bean compares with "1", not 1.
     */
    private String title;
    /** Article body, HTML. */
    private String comment;
    /** Share link. */
    private String web;
    /** Follow record id. */
    private String follow_id;
    /** "1" = collected; never null. */
    private String is_follow;
    /**
     * Raw create_time text, unlike the create_time_txt fields in the comment beans; no format is
     * applied here.
     */
    private String create_time;
    /**
     * Text here, matching CollectRepositoryResp but not the double in CollectOrganResp.
     */
    private String display;
    /**
     * Null until setMech is called; check it before calling its getters.
     */
    private MechBean mech;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public MechBean getMech() {
        return mech;
    }

    public void setMech(MechBean mech) {
        this.mech = mech;
    }

    public static class MechBean extends BaseBean {
        /**
         * Here merchant_name and name are two separate fields on the organisation, and neither is
         * filled from the other.
         */
        private String merchant_name;
        /** Full URL. */
        private String avatar;
        private String name;

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
