/*
 * Holds the answer to creating an organisation account: the new mech_id plus a username and
 * password, all plain Strings read and written as is. The Result envelope carries one of these.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** A new organisation account (mech/create). */
public class OraginInResp extends BaseBean {
    /** Envelope of the answer; body is one OraginInResp. */
    public static class Result extends BaseObjectBean<OraginInResp> {
    }

    private String mech_id;
    private String username;
    private String password;

    public String getMech_id() {
        return mech_id;
    }

    public void setMech_id(String mech_id) {
        this.mech_id = mech_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
