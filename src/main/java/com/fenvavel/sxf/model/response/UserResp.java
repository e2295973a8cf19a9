/*
 * Models the logged-in user answer: identity and profile Strings, a type code, and two nested
 * blocks for the ambassador and agent roles. Each block has its own id, invite code image, income
 * and count. The type code marks which role applies, but both block fields are independent and
 * start null. ShipBean and AgentBean share the same shape apart from their id field. The Result
 * envelope carries one of these.
 */
package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;
import com.fenvavel.common.model.BaseObjectBean;

/** The logged-in user; cached in SP under "user_info". */
public class UserResp extends BaseBean {
    /** Envelope of the answer; body is one UserResp. */
    public static class Result extends BaseObjectBean<UserResp> {
    }

    private String id;
    private String mobile;
    private String nick_name;
    /** Full URL or path; never null. */
    private String avatar_url;
    /**
     * Gender and age are Strings, so an age such as "18" is text and needs parsing before it is
     * used as a number.
     */
    private String gender;
    private String age;
    /** 0 user, 1 ambassador (ship), 2 agent. */
    private int type;
    /**
     * Nothing here ties ship to type 1 or agent to type 2. Both are plain fields that stay null
     * until set, so code reading getShip() or getAgent() must check for null.
     */
    private ShipBean ship;
    private AgentBean agent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getType() {
        return type;
    }

    /**
     * Accepts any int with no range check, and only 0, 1 and 2 are given meanings. A field that
     * was never set reads 0, which counts as a plain user.
     */
    public void setType(int type) {
        this.type = type;
    }

    public ShipBean getShip() {
        return ship;
    }

    public void setShip(ShipBean ship) {
        this.ship = ship;
    }

    public AgentBean getAgent() {
        return agent;
    }

    public void setAgent(AgentBean agent) {
        this.agent = agent;
    }

    public static class ShipBean extends BaseBean {
        private String ship_id;
        /** Full URL of the invite code. */
        private String code_image;
        /**
         * Income and merchant_count are text, so summing or comparing them needs a parse; for
         * example, Integer.parseInt("12") gives 12.
         */
        private String income;
        private String merchant_count;

        public String getShip_id() {
            return ship_id;
        }

        public void setShip_id(String ship_id) {
            this.ship_id = ship_id;
        }

        public String getCode_image() {
            return code_image;
        }

        public void setCode_image(String code_image) {
            this.code_image = code_image;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getMerchant_count() {
            return merchant_count;
        }

        public void setMerchant_count(String merchant_count) {
            this.merchant_count = merchant_count;
        }
    }

    public static class AgentBean extends BaseBean {
        private String agent_id;
        /** Full URL of the invite code. */
        private String code_image;
        /**
         * Uses the same text form as ShipBean's income and merchant_count, with the same parsing
         * needs.
         */
        private String income;
        private String merchant_count;

        public String getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(String agent_id) {
            this.agent_id = agent_id;
        }

        public String getCode_image() {
            return code_image;
        }

        public void setCode_image(String code_image) {
            this.code_image = code_image;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getMerchant_count() {
            return merchant_count;
        }

        public void setMerchant_count(String merchant_count) {
            this.merchant_count = merchant_count;
        }
    }
}
