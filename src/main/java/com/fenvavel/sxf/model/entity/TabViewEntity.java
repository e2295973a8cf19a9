package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

/** A tab: state is the filter value sent to the server, title the tab text. */
public class TabViewEntity extends BaseBean {
    private String state;
    private String title;

    public TabViewEntity(String state, String title) {
        this.state = state;
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
