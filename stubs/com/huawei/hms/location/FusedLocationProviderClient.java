// Stand-in for Huawei location kit (com.huawei.hms.location): HMS is not on this device; locations come from the platform LocationManager (GPS for high accuracy, else the network provider).
package com.huawei.hms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private String providerFor(LocationRequest request) {
        // Any priority other than high accuracy, including no power, uses the network provider
        // here, and high accuracy also falls back to it when GPS is off; in HMS, a no-power
        // request only passes on locations that other apps have asked for.
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return LocationManager.NETWORK_PROVIDER;
    }

    /** Fails when the app lacks the location permission or the provider is missing. */
    @SuppressLint("MissingPermission")
    public synchronized Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            locationManager.requestLocationUpdates(providerFor(request), request.getInterval(), 0f, listener,
                    looper == null ? Looper.getMainLooper() : looper);
            listeners.put(callback, listener);
            return Task.forResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            return Task.forException(e);
        }
    }

    public synchronized Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Task.forResult(null);
    }

    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        try {
            Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (gps == null) {
                return Task.forResult(network);
            }
            if (network == null) {
                return Task.forResult(gps);
            }
            return Task.forResult(gps.getTime() >= network.getTime() ? gps : network);
        } catch (SecurityException | IllegalArgumentException e) {
            return Task.forException(e);
        }
    }
}
