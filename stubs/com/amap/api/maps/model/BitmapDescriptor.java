// Stand-in for the AMap map SDK (com.amap.api.maps), written from its callers.
package com.amap.api.maps.model;

import android.view.View;

/** A marker icon; here it keeps the view it was made from. */
public class BitmapDescriptor {

    private final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
