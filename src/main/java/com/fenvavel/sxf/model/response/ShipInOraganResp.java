/*
 * Models a list of settled entries, each a merchant name with its creation time as Strings,
 * wrapped in one answer object that the Result envelope carries. The list field starts null and
 * getList() returns it as held, so callers check for null before looping.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** Organisations settled through an ambassador or agent (ship|agent/merchantSettle). */
public class ShipInOraganResp extends BaseBean {
    /** Envelope of the answer; body is one ShipInOraganResp. */
    public static class Result extends BaseObjectBean<ShipInOraganResp> {
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends BaseBean {
        private String merchant_name;
        private String create_time;

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
