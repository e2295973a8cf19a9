/*
 * Extends BaseView with callbacks for bill data, for the payment order created from it, and for a
 * parameterless success signal.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.BillResp;
import com.fenvavel.sxf.model.response.OrderPayResp;

public interface BillView extends BaseView {
    void getBillInfo(BillResp billResp);
    void createPay(OrderPayResp orderPayResp);
    void success();
}
