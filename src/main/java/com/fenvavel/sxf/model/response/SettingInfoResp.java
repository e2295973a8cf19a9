/*
 * System configuration record with a nested Result wrapper type. Prices, fee, type settings, flags
 * and text content are held as Strings, so callers parse or compare them as text. Region entries
 * are kept as a List of RegionBean. The accessors only store and return values and never fill in
 * defaults. Any field the response lacks therefore stays null.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;
import com.fenvavel.sxf.model.entity.RegionBean;

import java.util.List;

/**
 * 系统配置
 */
public class SettingInfoResp extends BaseBean {
    /**
     * Binds BaseObjectBean's type parameter to this class, so a Result body is typed as
     * SettingInfoResp.
     */
    public class Result extends BaseObjectBean<SettingInfoResp> {
    }


    /**
     * Price held as text with no comment; callers parse it before doing arithmetic.
     */
    private String mech_price;
    /**
     * Stored as text in the same way as mech_price and agent_price.
     */
    private String ship_price;
    /**
     * 代理商费用
     */
    private String agent_price;
    /**
     * 用户动态类型
     */
    private String user_topic_type;
    /**
     * 用户评论类型
     */
    private String user_comment_type;
    /**
     * 提现手续费
     */
    private String toll_draw;
    /**
     * 机构免费听课
     */
    private String free_mech_listen;
    /**
     * 机构免费通话
     */
    private String free_mech_call;
    /**
     * 用户协议
     */
    private String protocol;
    /**
     * 关于我们
     */
    private String about_us;
    /**
     * 图片域名协议
     */
    private String http_img;

    /**
     * 是否允许机构使用充值券 0不允许
     * 1 允许
     */
    private String allow_check_in;

    /**
     * The only non-String field; it is null, not an empty list, when never set.
     */
    private List<RegionBean> region;

    /**
     * Compare with "1".equals(...). A null value, from a field that was never set, makes that
     * check false, which reads as not allowed.
     */
    public String getAllow_check_in() {
        return allow_check_in;
    }

    public void setAllow_check_in(String allow_check_in) {
        this.allow_check_in = allow_check_in;
    }

    public String getMech_price() {
        return mech_price;
    }

    public void setMech_price(String mech_price) {
        this.mech_price = mech_price;
    }

    public String getShip_price() {
        return ship_price;
    }

    public void setShip_price(String ship_price) {
        this.ship_price = ship_price;
    }

    public String getAgent_price() {
        return agent_price;
    }

    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public String getUser_topic_type() {
        return user_topic_type;
    }

    public void setUser_topic_type(String user_topic_type) {
        this.user_topic_type = user_topic_type;
    }

    public String getUser_comment_type() {
        return user_comment_type;
    }

    public void setUser_comment_type(String user_comment_type) {
        this.user_comment_type = user_comment_type;
    }

    public String getToll_draw() {
        return toll_draw;
    }

    public void setToll_draw(String toll_draw) {
        this.toll_draw = toll_draw;
    }

    public String getFree_mech_listen() {
        return free_mech_listen;
    }

    public void setFree_mech_listen(String free_mech_listen) {
        this.free_mech_listen = free_mech_listen;
    }

    public String getFree_mech_call() {
        return free_mech_call;
    }

    public void setFree_mech_call(String free_mech_call) {
        this.free_mech_call = free_mech_call;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    /**
     * Stored exactly as received; nothing here joins it to relative image paths.
     */
    public String getHttp_img() {
        return http_img;
    }

    public void setHttp_img(String http_img) {
        this.http_img = http_img;
    }

    /**
     * Returns the same list reference that setRegion stored, so changes made through it change the
     * list this object holds.
     */
    public List<RegionBean> getRegion() {
        return region;
    }

    public void setRegion(List<RegionBean> region) {
        this.region = region;
    }
}
