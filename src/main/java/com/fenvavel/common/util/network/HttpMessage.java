package com.fenvavel.common.util.network;

/**
 * Texts shown to the user when a request does not bring a usable answer.
 */
public enum HttpMessage {
    DATA_ERROE("数据异常"),
    RESPONE_FALE("请求失败"),
    NET_ERROR("网络连接失败，请检查网络");

    public final String MSG;

    HttpMessage(String msg) {
        MSG = msg;
    }
}
