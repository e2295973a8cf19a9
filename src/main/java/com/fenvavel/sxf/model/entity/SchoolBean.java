/*
 * Describes one campus by id, name, address and phone. toString returns the name, so an adapter
 * that calls toString lists campuses by name.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

/** A campus of an organisation. */
public class SchoolBean extends BaseBean {
    private String id;
    private String school_name;
    private String address;
    /**
     * Kept as text, so leading zeros and separators survive.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** Text shown by the campus spinner. */
    @Override
    public String toString() {
        // Returns null if school_name was never set.
        return school_name;
    }
}
