package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** An article category (topic/category). */
public class CommunityTabResp extends BaseBean {
    /** Envelope of the answer; body is a list of CommunityTabResp. */
    public static class Result extends BaseObjectBean<List<CommunityTabResp>> {
    }

    private String id;
    private String category_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
