package com.fenvavel.common.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.fenvavel.common.model.LocationItem;

/**
 * Device location through the framework's LocationManager; each fix is handed on as a
 * LocationItem on the main thread.
 */
public class LocalUtil implements LocationListener {
    private final LocationManager manager;
    private OnItemClickListener listener;
    private LocationItem last;

    public LocalUtil(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public interface OnItemClickListener {
        void onItemClick(LocationItem item);
    }

    /**
     * A listener set after startLocation first gets the last known fix, if there is one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        if (listener != null && last != null) listener.onItemClick(last);
    }

    /**
     * Asks every provider for updates (each minute or 100 m). Without location permission no fix
     * comes.
     */
    public void startLocation() {
        try {
            for (String provider : manager.getAllProviders()) {
                manager.requestLocationUpdates(provider, 60000, 100, this, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && last == null) onLocationChanged(known);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stopLocation() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        last = new LocationItem(location.getLongitude(), location.getLatitude());
        if (listener != null) listener.onItemClick(last);
    }

    // Abstract before API 30, so implemented for older devices.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
