/*
 * Holds one level-2 category: its id, name and parent id as Strings, plus an int flag that the
 * filter can change through setSelected. The Result envelope carries a list of these.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** A level-2 category (category/getChildList, CategoryResp.item). */
public class ItemBean extends BaseBean {
    /** Envelope of the answer; body is a list of ItemBean. */
    public static class Result extends BaseObjectBean<List<ItemBean>> {
    }

    private String id;
    private String category_name;
    private String parent_id;
    /** 1 = chosen in the filter. */
    private int selected;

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

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Accepts any int with no range check, and only 1 is given a meaning. An item whose flag was
     * never set reads 0 and counts as not chosen.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
