/*
 * Models one teacher's detail answer: an image path, name, profession, teaching age, a description
 * text and the teacher's courses as shared CourseBean entities. The Result envelope carries one of
 * these.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.CourseBean;

import java.util.List;

/** A teacher (teacher/info). */
public class TeacherDetailResp extends BaseBean {
    /** Envelope of the answer; body is one TeacherDetailResp. */
    public static class Result extends BaseObjectBean<TeacherDetailResp> {
    }

    /** Relative path. */
    private String teacher_img;
    private String teacher_name;
    private String profession;
    /**
     * Teaching age is text, not an int, so a value such as "5" has to be parsed before any sum or
     * comparison.
     */
    private String teach_age;
    /** Description. */
    private String market;
    /**
     * No default list is set, so getCourse_list() returns null until setCourse_list runs.
     */
    private List<CourseBean> course_list;

    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getTeach_age() {
        return teach_age;
    }

    public void setTeach_age(String teach_age) {
        this.teach_age = teach_age;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public List<CourseBean> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<CourseBean> course_list) {
        this.course_list = course_list;
    }
}
