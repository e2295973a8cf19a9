package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** A hot search keyword (search/getHotKeyword). */
public class HotSelectResp extends BaseBean {
    /** Envelope of the answer; body is a list of HotSelectResp. */
    public static class Result extends BaseObjectBean<List<HotSelectResp>> {
    }

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
