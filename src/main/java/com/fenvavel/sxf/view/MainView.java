/*
 * Extends BaseView with one callback that receives the HomeResp data.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.HomeResp;

public interface MainView extends BaseView {
    void getMainInfo(HomeResp homeResp);
}
