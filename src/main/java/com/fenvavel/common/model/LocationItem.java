package com.fenvavel.common.model;

import com.fenvavel.common.base.BaseBean;

/**
 * One device location fix, as LocalUtil hands it on and MyApplication keeps it.
 */
public class LocationItem extends BaseBean {
    private double longitude;
    private double latitude;

    public LocationItem() {
    }

    public LocationItem(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    @Override
    public String toString() {
        return "LocationItem{longitude=" + longitude + ", latitude=" + latitude + "}";
    }
}
