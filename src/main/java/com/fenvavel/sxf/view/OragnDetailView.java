/*
 * Extends BaseView with callbacks for the main OragnDetailResp, related page data, user comments,
 * a created payment order and collect results; collecting yields a CollectResp and cancelling only
 * a BaseResult. The related-page and comment callbacks match those of OragnCommentView.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.model.response.OragnDetailResp;
import com.fenvavel.sxf.model.response.OrderPayResp;

public interface OragnDetailView extends BaseView {
    void getMechDetail(OragnDetailResp oragnDetailResp);
    void getRelatedPage(CommunityResp communityResp);
    void getUserComment(MechUserCommentResp mechUserCommentResp);
    void createPay(OrderPayResp orderPayResp);
    void goCollect(CollectResp collectResp);
    void cancelCollect(BaseResult baseResult);
}
