/*
 * Extends BaseView with one callback that receives a single string value.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;

public interface CommonView extends BaseView {
    void getCommon(String common);
}
