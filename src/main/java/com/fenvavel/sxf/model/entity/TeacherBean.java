/*
 * Holds one teacher's id, mech_id, name, photo path and profession for course screens. Every field
 * is text and null until set.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

/** A teacher of a course. */
public class TeacherBean extends BaseBean {
    private String id;
    private String mech_id;
    private String teacher_name;
    /** Relative path. */
    private String teacher_img;
    private String profession;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMech_id() {
        return mech_id;
    }

    public void setMech_id(String mech_id) {
        this.mech_id = mech_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    /**
     * A relative path needs a base before it can be loaded as a URL.
     */
    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
