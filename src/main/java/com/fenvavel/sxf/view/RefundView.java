/*
 * Extends BaseView with callbacks for the list of refund reasons and for a refund application; the
 * apply info and detail callbacks share the RefundApplyResp type.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.RefundApplyResp;
import com.fenvavel.sxf.model.response.RefundReasonResp;

import java.util.List;

public interface RefundView extends BaseView {
    void getRefundReason(List<RefundReasonResp> list);
    void getRefundApplyInfo(RefundApplyResp refundApplyResp);
    void getRefundDetail(RefundApplyResp refundApplyResp);
}
