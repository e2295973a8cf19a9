/*
 * Fund statistics record with a nested Result wrapper type. Callbacks can declare Result as the
 * response type and read this object from its body. The four counters are int, while the three
 * earnings breakdowns are String. Combining a breakdown with a counter therefore needs the string
 * parsed first. An int that was never set reads as 0, and a String reads as null.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/**
 * 机构资金统计
 */
public class EarningsResp extends BaseBean {

    /**
     * Binds BaseObjectBean's type parameter to this class, so the body read from a Result is typed
     * as EarningsResp.
     */
    public class Result extends BaseObjectBean<EarningsResp> {
    }


    /**
     * 总收入
     */
    private int income;
    /**
     * 已提现
     */
    private int extract;
    /**
     * 未提现
     */
    private int un_extract;
    /**
     * 已入驻学校
     */
    private int mech_num;
    /**
     * 直营学校收益
     */
    private String mech_total;
    /**
     * 推荐学校收益
     */
    private String recommend_ship;
    /**
     * 特约合作收益
     */
    private String recommend_agent;

    /**
     * The int totals default to 0 when unset, so a missing value cannot be told apart from a real
     * zero.
     */
    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getUn_extract() {
        return un_extract;
    }

    public void setUn_extract(int un_extract) {
        this.un_extract = un_extract;
    }

    public int getExtract() {
        return extract;
    }

    public void setExtract(int extract) {
        this.extract = extract;
    }

    public int getMech_num() {
        return mech_num;
    }

    public void setMech_num(int mech_num) {
        this.mech_num = mech_num;
    }

    /**
     * Returned as text. Adding it to getIncome() needs a parse, for example
     * Double.parseDouble("100.5") + 20 = 120.5.
     */
    public String getMech_total() {
        return mech_total;
    }

    public void setMech_total(String mech_total) {
        this.mech_total = mech_total;
    }

    public String getRecommend_ship() {
        return recommend_ship;
    }

    public void setRecommend_ship(String recommend_ship) {
        this.recommend_ship = recommend_ship;
    }

    public String getRecommend_agent() {
        return recommend_agent;
    }

    public void setRecommend_agent(String recommend_agent) {
        this.recommend_agent = recommend_agent;
    }

}
