/*
 * Extends BaseView with one callback for each kind of collected item (organ, course and
 * repository), each taking its own response type. cancelCollect receives the plain result of
 * removing a collection entry.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.CollectCourseResp;
import com.fenvavel.sxf.model.response.CollectOrganResp;
import com.fenvavel.sxf.model.response.CollectRepositoryResp;

public interface CollectView extends BaseView {
    void getCollectInfo(CollectOrganResp collectOrganResp);
    void getCollectCourseInfo(CollectCourseResp collectCourseResp);
    void getCollectrepositoryInfo(CollectRepositoryResp collectRepositoryResp);
    void cancelCollect(BaseResult baseResult);
}
