/*
 * Extends BaseView with one callback that receives ship gift information as a GiftMechainResp.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.GiftMechainResp;

public interface GiftView extends BaseView {
    void getShipGiftInfo(GiftMechainResp giftMechainResp);
}
