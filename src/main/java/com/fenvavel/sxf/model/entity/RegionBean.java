/*
 * Models a province with its id, name and a list of cities for the region picker. toString gives
 * the picker its label, and ChildBean carries the same two fields as the province.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

import java.util.List;

/** A province of SettingInfoResp.region; a picked city is saved under SP key "170". */
public class RegionBean extends BaseBean {
    private String region_id;
    private String region_name;
    /**
     * Cities of this province; null when none are set.
     */
    private List<ChildBean> child;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /** Text shown by the region picker. */
    @Override
    public String toString() {
        // Returns null when region_name is unset.
        return region_name;
    }

    /** A city; copied into a RegionBean by field name. */
    public static class ChildBean extends BaseBean {
        /**
         * These names must stay equal to RegionBean's fields for the by-name copy to carry them
         * over.
         */
        private String region_id;
        private String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }
    }
}
