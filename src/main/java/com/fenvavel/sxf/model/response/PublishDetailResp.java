package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** A post shown to its author (topic/info). */
public class PublishDetailResp extends BaseBean {
    /** Envelope of the answer; body is one PublishDetailResp. */
    public static class Result extends BaseObjectBean<PublishDetailResp> {
    }

    private String title;
    private String comment;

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
}
