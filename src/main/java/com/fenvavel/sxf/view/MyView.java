/*
 * Extends BaseView with getInfo, which UserPresenter.userInfo calls with the fetched user.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.UserResp;

public interface MyView extends BaseView {
    void getInfo(UserResp userResp);
}
