// Stand-in for the AMap map SDK (com.amap.api.maps), written from its callers.
package com.amap.api.maps.model;

/** A point on the map, latitude first. */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
