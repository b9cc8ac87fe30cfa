/*
 * Abstract base for map screens. onCreate builds the starting location from the "start_location"
 * extra or a default, then lets the coordinate, description and pin extras override parts of it.
 * initMap reuses or adds the map fragment tagged "map", registers this class as its drag listener
 * and, once the map is ready, stores it and calls the onInitMap hook. Subclasses must implement
 * onLocationAllow; onDrag and the denial callbacks do nothing here.
 */
package com.selmetec.youla.activities.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.fragments.map.WrappedMapFragment;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.views.MapWrapperLayout;
import com.google.android.gms.maps.GoogleMap;

public abstract class LocationActivity extends YActivity implements MapWrapperLayout.OnDragListener,
        YActivity.onLocationAllowedListener {
    public static String KEY_ANDROID_LOCATION_LAT = "com.selmetec.youla.key_location_lat";
    public static String KEY_ANDROID_LOCATION_LNG = "com.selmetec.youla.key_location_lng";
    public static String KEY_ANDROID_LOCATION_DESCRIPTION = "com.selmetec.youla.key_location_description";
    public static String KEY_ANDROID_SHOW_PIN = "com.selmetec.youla.key_show_pin";
    protected GoogleMap googleMap;
    protected ExtendedLocation extendedLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        extendedLocation = intent.getParcelableExtra("start_location");
        if(extendedLocation == null) extendedLocation = ExtendedLocation.getDEFAULT_INSTANCE();

        Double lat = intent.getDoubleExtra(KEY_ANDROID_LOCATION_LAT, 0);
        Double lng = intent.getDoubleExtra(KEY_ANDROID_LOCATION_LNG, 0);
        // Both values must be non-zero because 0 is the absent default; a point with exactly 0 on
        // either axis is ignored, e.g. lat 55.75 with lng 0 keeps the original coordinates.
        if(lat != 0 && lng != 0) {
            extendedLocation.lat = lat;
            extendedLocation.lng = lng;
        }

        String description = intent.getStringExtra(KEY_ANDROID_LOCATION_DESCRIPTION);
        if(!TextUtils.isEmpty(description) && extendedLocation != null) {
            extendedLocation.description = description;
        }

        boolean showPin = intent.getBooleanExtra(KEY_ANDROID_SHOW_PIN, false);
        // Only a true extra sets the flag; false never clears a value that came with
        // start_location.
        if(showPin && extendedLocation != null) {
            extendedLocation.isShowExactAddress = showPin;
        }
        setOnLocationAllowedListener(this);
    }

    protected void initMap() {
        WrappedMapFragment fragment = (WrappedMapFragment) getSupportFragmentManager().findFragmentByTag("map");
        // Reusing the tagged fragment after recreation avoids adding a second map.
        if (fragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mapViewLayout, new WrappedMapFragment(), "map");
            // Commits synchronously so the fragment can be found by tag on the next line.
            fragmentTransaction.commitNowAllowingStateLoss();
            fragment = (WrappedMapFragment) getSupportFragmentManager().findFragmentByTag("map");
        }
        fragment.setOnDragListener(this);
        fragment.getMapAsync(googleMap -> {
            // A null map is ignored, so onInitMap is never called in that case.
            if (googleMap != null) {
                this.googleMap = googleMap;
                onInitMap();
            }
        });
    }

    @Override
    public void onDrag(MotionEvent motionEvent) {

    }

    @Override
    public void onLocationAllowed() {
        onLocationAllow();
    }

    @Override
    public void onLocationDenied() {

    }

    @Override
    public void onLocationDeniedForever() {

    }

    /**
     * Hook for subclasses, called once the map is stored in googleMap.
     */
    protected void onInitMap() {
    }

    protected abstract void onLocationAllow();
}
