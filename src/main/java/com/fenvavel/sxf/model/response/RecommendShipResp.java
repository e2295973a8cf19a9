package com.fenvavel.sxf.model.response;

import com.fenvavel.common.base.BaseBean;

/**
 * A recommended ambassador or agent (ship|agent/recommendShip|recommendAgent).
 * Filled by BeanUtil.mapToObject, so every key must be a JSON string; day is set by the app.
 */
public class RecommendShipResp extends BaseBean {
    private String name;
    private String create_time;
    private String status_txt;
    private String day;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
