// Stand-in for the AMap map SDK (com.amap.api.maps), written from its callers.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map behind a MapView: its camera and the markers added to it. */
public class AMap {

    private final MapView mapView;
    private final CameraPosition camera;
    private final List<MarkerOptions> markers = new ArrayList<>();

    AMap(MapView mapView, CameraPosition camera) {
        this.mapView = mapView;
        this.camera = camera;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        mapView.showMarker(options);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
