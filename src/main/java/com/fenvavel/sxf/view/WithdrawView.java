/*
 * Callbacks for WithdrawPresenter; goWithDraw receives null when a withdrawal fails or the network
 * errors.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.WithDrawResp;

public interface WithdrawView extends BaseView {
    void getWithDrawInfo(WithDrawResp withDrawResp);
    void goWithDraw(BaseResult baseResult);
}
