// Stand-in for the AMap map SDK (com.amap.api.maps), written from its callers.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Settings a MapView is created with. */
public class AMapOptions {

    private CameraPosition camera;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}
