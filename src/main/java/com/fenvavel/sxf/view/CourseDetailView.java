/*
 * Extends BaseView with callbacks for a course's detail and its user comments, for collect results
 * (a CollectResp when collecting, a BaseResult when cancelling), and for a parameterless
 * getCouponSuccess signal.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CourseDetailResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;

public interface CourseDetailView extends BaseView {
    void getCourseDetail(CourseDetailResp courseDetailResp);
    void goCollect(CollectResp collectResp);
    void cancelCollect(BaseResult baseResult);
    void getCouponSuccess();
    void getUserComment(MechUserCommentResp mechUserCommentResp);
}
