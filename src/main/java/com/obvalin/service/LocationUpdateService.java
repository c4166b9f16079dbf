/*
 * A started service: each onStartCommand looks up the LocationManager and, when fine-location
 * permission is held, registers this service as a GPS listener. onDestroy removes that listener,
 * so a stop followed by a start, as AppManager does, re-registers from scratch.
 */
package com.obvalin.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.obvalin.utility.Log;

/**
 * Asks the system for location updates while it runs, when the location permission is granted,
 * and logs each fix.
 */
public class LocationUpdateService extends Service implements LocationListener {

    /**
     * Fixes arrive no more often than every 10000 ms, and only after a move of 10 m.
     */
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;
    private final String TAG = LocationUpdateService.class.getName();
    private LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without this check requestLocationUpdates would throw SecurityException; when the check
        // fails the service keeps running but gets no fixes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this);
        }
        // START_STICKY asks the system to recreate the service after killing it; the intent is not
        // read, so a null intent on restart changes nothing.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e(TAG, "Location: " + location.getLatitude() + ", " + location.getLongitude());
    }

    @Override
    public void onDestroy() {
        // Null when the service is destroyed before any onStartCommand.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
