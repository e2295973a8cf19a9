/*
 * Gift statistics body with seven int counters for totals and monthly figures, plus a nested
 * Result wrapper type. GiftMechainPresenter declares its callbacks with Result and passes
 * getBody(), a GiftMechainResp, to the view. Each counter defaults to 0 when never set. The class
 * does not relate used, unused and mech_total, so used + unused need not equal mech_total.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/**
 * 赠送优惠券
 */
public class GiftMechainResp extends BaseBean {

    /**
     * 账面
     */
    private int mech_total;
    /**
     * 已使用
     */
    private int used;
    /**
     * 未使用
     */
    private int unused;
    /**
     * 本月 未使用
     */
    private int unused_txt;
    /**
     * 本月 新增
     */
    private int add_month;
    /**
     * 本月 已使用
     */
    private int used_month;
    /**
     * 本月 过期
     */
    private int unused_month;

    /**
     * Binds BaseObjectBean's type parameter to this class so the body needs no cast.
     */
    public class Result extends BaseObjectBean<GiftMechainResp> {
    }

    public int getMech_total() {
        return mech_total;
    }

    public void setMech_total(int mech_total) {
        this.mech_total = mech_total;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getUnused() {
        return unused;
    }

    public void setUnused(int unused) {
        this.unused = unused;
    }

    /**
     * Returns an int like its neighbours, not text; it is 0 when unset.
     */
    public int getUnused_txt() {
        return unused_txt;
    }

    public void setUnused_txt(int unused_txt) {
        this.unused_txt = unused_txt;
    }

    public int getAdd_month() {
        return add_month;
    }

    public void setAdd_month(int add_month) {
        this.add_month = add_month;
    }

    public int getUsed_month() {
        return used_month;
    }

    public void setUsed_month(int used_month) {
        this.used_month = used_month;
    }

    public int getUnused_month() {
        return unused_month;
    }

    public void setUnused_month(int unused_month) {
        this.unused_month = unused_month;
    }
}
