package com.fenvavel.common.base;

/**
 * 请求相关data 请求时使用
 */
public class BaseReq extends BaseBean {
}
