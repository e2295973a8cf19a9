package com.fenvavel.common.model;

import com.fenvavel.common.base.BaseBean;

/**
 * A picker option: text is what the picker shows (through toString) and ProblemPresenter joins;
 * type is its tag.
 */
public class PickerItem extends BaseBean {
    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return text;
    }
}
