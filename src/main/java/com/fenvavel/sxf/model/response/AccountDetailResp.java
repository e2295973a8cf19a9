/*
 * Account detail record whose fields, including amounts, ratios, type codes, status codes and
 * times, are all declared as String. The accessors only store and return values and do no parsing
 * or validation. Any arithmetic or code comparison therefore happens in the caller. Numbers must
 * be parsed first, and codes compared with String.equals. A field that was never set reads as
 * null, not as an empty string or zero.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;

/**
 * 明细
 */
public class AccountDetailResp extends BaseBean {
    /**
     * id
     */
    private String id;

    /**
     * Has no comment of its own and is stored as a String like the other ids. Nothing here links
     * it to agent_id; either, both or neither may be set.
     */
    private String ship_id;
    /**
     * 金额
     */
    private String purse_amount;
    /**
     * 余额 1,包月免费额度 2，包年免费额度
     */
    private String purse_type;
    /**
     * 其他id
     */
    private String add_id;
    /**
     * 抽成比例
     */
    private String proportion;
    /**
     * 提现记录id
     */
    private String cash_record_id;
    /**
     * 摘要
     */
    private String change_remark;
    /**
     * 已结算金额
     */
    private String sum_amount;
    /**
     * 支付方式 0后台，1微信，2支付宝
     */
    private String pay_method;
    /**
     * 提现状态 0未处理，1已处理
     */
    private String status;
    /**
     * 添加日期
     */
    private String day;


    /**
     * Declared apart from the other ids and stored as an untyped String. This class reads or
     * checks it nowhere else.
     */
    private String agent_id;
    /**
     * 记录生成时间
     */
    private String create_time;
    /**
     *  余额
     */
    private String purse_type_txt;
    /**
     * 充值金额
     */
    private String purse_amount_txt;

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Returns the raw code text, for example "0" or "1". Test it with "1".equals(getStatus()),
     * because == compares references and can fail even when the text matches.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShip_id() {
        return ship_id;
    }

    public void setShip_id(String ship_id) {
        this.ship_id = ship_id;
    }

    /**
     * Amount held as text, so adding two records needs a parse first. For example, new
     * BigDecimal("12.50") plus new BigDecimal("3") gives 15.50, whereas "12.50" + "3" concatenates
     * to "12.503".
     */
    public String getPurse_amount() {
        return purse_amount;
    }

    public void setPurse_amount(String purse_amount) {
        this.purse_amount = purse_amount;
    }

    /**
     * The type codes are strings such as "1" or "2", so a switch or equals check must use string
     * literals, not ints.
     */
    public String getPurse_type() {
        return purse_type;
    }

    public void setPurse_type(String purse_type) {
        this.purse_type = purse_type;
    }

    public String getAdd_id() {
        return add_id;
    }

    public void setAdd_id(String add_id) {
        this.add_id = add_id;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getCash_record_id() {
        return cash_record_id;
    }

    public void setCash_record_id(String cash_record_id) {
        this.cash_record_id = cash_record_id;
    }

    public String getChange_remark() {
        return change_remark;
    }

    public void setChange_remark(String change_remark) {
        this.change_remark = change_remark;
    }

    public String getSum_amount() {
        return sum_amount;
    }

    public void setSum_amount(String sum_amount) {
        this.sum_amount = sum_amount;
    }

    /**
     * The method code is returned as text; a value outside the documented 0, 1 and 2 passes
     * through unchanged.
     */
    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPurse_type_txt() {
        return purse_type_txt;
    }

    public void setPurse_type_txt(String purse_type_txt) {
        this.purse_type_txt = purse_type_txt;
    }

    /**
     * Kept separately from purse_amount, and nothing here derives one from the other. Setting one
     * leaves the other as it was.
     */
    public String getPurse_amount_txt() {
        return purse_amount_txt;
    }

    public void setPurse_amount_txt(String purse_amount_txt) {
        this.purse_amount_txt = purse_amount_txt;
    }
}
