/*
 * Extends BaseView with one callback that receives a ShipInOraganResp.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.ShipInOraganResp;

public interface InOrganView extends BaseView {
    void getShipInOragan(ShipInOraganResp shipInOraganResp);
}
