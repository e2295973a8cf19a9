// Stand-in for the AMap map SDK (com.amap.api.maps), written from its callers.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.MarkerOptions;

/**
 * A map view without tiles: it keeps the camera and markers, and shows each visible marker's icon
 * view in its centre, where the camera's target is (there is no projection for other points).
 */
public class MapView extends FrameLayout {

    private final AMap map;

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(this, options == null ? null : options.getCamera());
    }

    public AMap getMap() {
        return map;
    }

    void showMarker(MarkerOptions options) {
        View icon = options.getIcon() == null ? null : options.getIcon().getView();
        if (options.isVisible() && icon != null && icon.getParent() == null) {
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    // Lifecycle calls the activity forwards; without tiles or a renderer there is nothing to do.

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
