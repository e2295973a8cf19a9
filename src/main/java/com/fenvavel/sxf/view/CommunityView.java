/*
 * Extends BaseView with callbacks for community list data, tab entries, a post's detail and
 * first-level comments, and for the results of collecting, uncollecting, commenting and liking.
 * Collecting returns a CollectResp, while uncollecting, sending a comment and liking report only a
 * BaseResult.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommentFirstResp;
import com.fenvavel.sxf.model.response.CommunityDetailResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.CommunityTabResp;

import java.util.List;

public interface CommunityView extends BaseView {
    void getCommunityInfo(CommunityResp communityResp);
    void getCommunityTab(List<CommunityTabResp> list);
    void getCommunityDetail(CommunityDetailResp communityDetailResp);
    void goCollect(CollectResp collectResp);
    void cancelCollect(BaseResult baseResult);
    void getFirstComment(CommentFirstResp commentFirstResp);
    void sendComment(BaseResult baseResult);
    void setCommentLike(BaseResult baseResult);
}
