/*
 * Extends BaseView with one callback that receives a teacher's detail response.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.TeacherDetailResp;

public interface TeacherView extends BaseView {
    void getTeacherDetail(TeacherDetailResp teacherDetailResp);
}
