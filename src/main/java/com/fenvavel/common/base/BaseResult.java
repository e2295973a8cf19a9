package com.fenvavel.common.base;

import com.fenvavel.sxf.Config;

/**
 * The answer envelope every request gets back: {"code":0,"msg":"…"}; typed answers add a body
 * through BaseObjectBean.
 */
public class BaseResult extends BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == Config.Common.NET_SUCCESS;
    }
}
