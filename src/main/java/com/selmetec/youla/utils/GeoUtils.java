/*
 * Decides whether the device can supply location and builds the request used to ask for updates.
 * isLocationAvailable combines a runtime-permission check with the system location switch. The
 * switch is read from the location mode setting on newer systems and from the list of allowed
 * providers on older ones.
 */
package com.selmetec.youla.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.provider.Settings;
import android.provider.Settings.Secure;
import android.provider.Settings.SettingNotFoundException;
import android.text.TextUtils;

import com.google.android.gms.location.LocationRequest;

public final class GeoUtils {

    public static boolean isLocationAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // Before Android M, permissions are granted at install time, so only the location switch
        // is checked there.
        boolean hasPermission = VERSION.SDK_INT >= VERSION_CODES.M ? hasLocationPermission(context) : true;
        return hasPermission && isLocationModeEnabled(context);
    }

    @TargetApi(VERSION_CODES.M)
    private static boolean hasLocationPermission(Context context) {
        // Both fine and coarse permissions must be granted, and holding only one returns false.
        return VERSION.SDK_INT < VERSION_CODES.M || (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isLocationModeEnabled(Context context) {
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            // Because the default is OFF, a missing setting (caught below) reports location as
            // disabled.
            int mode = Secure.LOCATION_MODE_OFF;
            try {
                mode = Settings.Secure.getInt(context.getContentResolver(), Secure.LOCATION_MODE);
            } catch (SettingNotFoundException e) {
                e.printStackTrace();
            }
            return mode != Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Secure.getString(context.getContentResolver(),
                    Secure.LOCATION_PROVIDERS_ALLOWED);
            // Any non-empty provider list, even a single provider, counts as enabled, while null
            // or empty means off.
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public static LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        // Updates come about every 3000 ms but may be delivered as often as every 100 ms when they
        // are available sooner.
        mLocationRequest.setFastestInterval(100L);
        mLocationRequest.setInterval(3000L);
        // 102: balanced power accuracy
        mLocationRequest.setPriority(102);
        return mLocationRequest;
    }
}
