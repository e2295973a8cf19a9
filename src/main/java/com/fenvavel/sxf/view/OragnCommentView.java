/*
 * Extends BaseView with callbacks for related page data, as a CommunityResp, and for user
 * comments, as a MechUserCommentResp.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;

public interface OragnCommentView extends BaseView {
    void getRelatedPage(CommunityResp communityResp);
    void getUserComment(MechUserCommentResp mechUserCommentResp);
}
