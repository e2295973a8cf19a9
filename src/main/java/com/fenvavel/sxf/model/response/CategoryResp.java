package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** A level-1 category with its level-2 items (category/getList). */
public class CategoryResp extends BaseBean {
    /** Envelope of the answer; body is a list of CategoryResp. */
    public static class Result extends BaseObjectBean<List<CategoryResp>> {
    }

    private String category_name;
    private List<ItemBean> item;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }
}
