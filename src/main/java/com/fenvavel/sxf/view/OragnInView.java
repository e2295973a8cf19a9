/*
 * Extends BaseView with one callback that receives a created payment order.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.OrderPayResp;

public interface OragnInView extends BaseView {
    void createPay(OrderPayResp orderPayResp);
}
