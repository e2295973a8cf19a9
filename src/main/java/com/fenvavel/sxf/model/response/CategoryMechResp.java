package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.RecommentMechBean;

import java.util.List;

/** Organisations of a category (category/lists). */
public class CategoryMechResp extends BaseBean {
    /** Envelope of the answer; body is one CategoryMechResp. */
    public static class Result extends BaseObjectBean<CategoryMechResp> {
    }

    private List<RecommentMechBean> list;

    public List<RecommentMechBean> getList() {
        return list;
    }

    public void setList(List<RecommentMechBean> list) {
        this.list = list;
    }
}
