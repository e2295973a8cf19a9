/*
 * Shows one location on an embedded AMap map with a text marker and its address, and opens a map
 * chooser when the bottom bar is tapped. initView reads latitude, longitude, marker label and
 * address from the intent. It creates the MapView with its camera already centred there, adds the
 * view to the content layout and places the marker. The MapView is built in code rather than
 * bound, so the activity forwards onResume, onPause and onDestroy to it by hand.
 */
package com.fenvavel.sxf.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.common.helper.AppHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;

public class MapActivity extends BaseTopBarActivity {
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /*地图控制器*/
    AMap aMap;
    /**
     * Null until initView creates it, which is why each lifecycle override checks for null before
     * forwarding.
     */
    MapView mMapView;
    /**
     * Kept as a field because the bottom-bar click passes it to the map chooser.
     */
    String address;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("位置");

        String latitude = IntentUtil.getInstance().getString("latitude", this);
        String longitude = IntentUtil.getInstance().getString("longitude", this);
        String mech_name = IntentUtil.getInstance().getString("mech_name", this);

        address = IntentUtil.getInstance().getString("address", this);
        // StringUtil.textString formats the address for display; the raw value stays in the field.
        tvAddress.setText(StringUtil.textString(address));

        // Coordinates arrive as strings and are parsed with StringUtil.strToDouble. The same point
        // is used for the camera and for the marker.
        LatLng latLng = new LatLng(StringUtil.strToDouble(latitude), StringUtil.strToDouble(longitude));

        AMapOptions aMapOptions = new AMapOptions();
        // Zoom 17 with zero tilt and zero bearing gives a flat, north-up street-level view on
        // first draw.
        aMapOptions.camera(new CameraPosition(latLng, 17f, 0, 0));

        mMapView = new MapView(this, aMapOptions);
        // The map view has to receive onCreate with the saved state before it is shown; getMap is
        // called only after the view has been added.
        mMapView.onCreate(savedInstanceState);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rlContent.addView(mMapView, params);
        aMap = mMapView.getMap();

        // The marker is fixed in place (not draggable). Its icon is a bitmap made from the
        // view_map layout carrying the label text.
        MarkerOptions marker = new MarkerOptions()
                .position(latLng)
                .visible(true)
                .icon(BitmapDescriptorFactory.fromView(getMyView(mech_name)))
                .draggable(false);
        aMap.addMarker(marker);
    }

    /**
     * Inflated with no parent. The view only serves as the source for the marker's bitmap icon and
     * is never attached to the window.
     */
    protected View getMyView(String text) {
        View myView = getLayoutInflater().inflate(R.layout.view_map, null);
        TextView textView = (TextView) myView.findViewById(R.id.textview);
        textView.setText(text);
        return myView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @OnClick(R.id.rl_bottom)
    public void onClick(View view) {
        // Passes the stored address text, not the coordinates.
        AppHelper.openMapAsChooser(this, address);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_map;
    }
}
