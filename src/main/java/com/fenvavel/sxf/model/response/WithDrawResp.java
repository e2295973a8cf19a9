/*
 * Withdrawal record holding an int balance and two text fields, plus a nested Result wrapper type.
 * The accessors only store and return values. An unset balance reads as 0 and unset text fields
 * read as null.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/**
 * 提现记录
 */
public class WithDrawResp extends BaseBean {

    /**
     * Binds BaseObjectBean's type parameter to this class, so a Result body is typed as
     * WithDrawResp.
     */
    public class Result extends BaseObjectBean<WithDrawResp> {
    }

    /**
     * 余额
     */
    private int balance;
    /**
     * 支付方式
     */
    private String bankcard;
    /**
     * 支付账号
     */
    private String bankcard_type;

    /**
     * An int, so a fractional amount cannot be held here.
     */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankcard_type() {
        return bankcard_type;
    }

    public void setBankcard_type(String bankcard_type) {
        this.bankcard_type = bankcard_type;
    }
}
