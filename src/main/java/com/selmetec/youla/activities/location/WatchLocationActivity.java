/*
 * Shows a map around the activity's extendedLocation and, when the user taps ok, finds the
 * device's position and moves the camera to take it in. watchLocation starts the screen with the
 * location as an extra. onCreate wires the views and calls initMap, and onInitMap then draws a pin
 * or a 1000 m circle. pickMyLocation checks permission and calls onLocationAllow. That method
 * either asks for a fix or, when location settings are off, offers to open them. The
 * settingsOpened flag makes onResume retry once after the user comes back from that settings
 * screen.
 */
package com.selmetec.youla.activities.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

public final class WatchLocationActivity extends LocationActivity implements YActivity.onLocationAllowedListener {

    TextView titleTextView;
    TintToolbar toolbar;
    private RxLocationManager locationManager;
    /**
     * Set just before the location settings screen opens; onResume reads it and clears it, so the
     * location pick is retried only once on return.
     */
    private boolean settingsOpened;

    /**
     * Puts the location under the "start_location" extra; the given context must be able to start
     * activities.
     */
    public static void watchLocation(Context context, ExtendedLocation extendedLocation) {
        context.startActivity(new Intent(context, WatchLocationActivity.class)
                .putExtra("start_location", extendedLocation));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_location);
        titleTextView = findViewById(R.id.title);
        toolbar = findViewById(R.id.toolbar);
        findViewById(R.id.ok).setOnClickListener(this::pickMyLocation);
        setupBackButton(toolbar);
        // extendedLocation is dereferenced here, so it must already be set by the time this runs
        // or this line throws.
        titleTextView.setText(extendedLocation.description);
        locationManager = getYApplication().getLocationManager();
        initMap();
        // Registers this activity for the permission callbacks implemented below:
        // onLocationAllowed, onLocationDenied and onLocationDeniedForever.
        setOnLocationAllowedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is only set by moveToGeoSettings; clearing it before retrying stops later
        // resumes from retrying again.
        if (settingsOpened) {
            settingsOpened = false;
            pickMyLocation(null);
        }
    }

    @Override
    public void onLocationPermissionAllowed() {
        super.onLocationPermissionAllowed();
    }

    @Override
    protected void onInitMap() {
        // The built-in location and zoom buttons are hidden; the ok button drives locating
        // instead.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);

        moveCamera();
        // An exact address gets a pin. Otherwise a filled circle with no outline and a 1000 m
        // radius covers the area, so the precise point is not shown.
        if (extendedLocation.isShowExactAddress) {
            googleMap.addMarker(new MarkerOptions().
                    position(new LatLng(extendedLocation.lat, extendedLocation.lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin)));
        } else {
            googleMap.addCircle(new CircleOptions().radius(1000)
                    .center(new LatLng(extendedLocation.lat, extendedLocation.lng))
                    .fillColor(ContextCompat.getColor(this, R.color.icons_dark_40))
                    .strokeColor(Color.TRANSPARENT));
        }

    }

    private void moveCamera() {
        // Centres on the target location at zoom level 13.
        CameraUpdate cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(new LatLng(extendedLocation.lat, extendedLocation.lng),
                        13);
        googleMap.moveCamera(cameraUpdate);
    }

    public void pickMyLocation(View view) {
        // Goes on straight away only when the base check returns true; otherwise this method does
        // nothing more.
        if (getLocationPermissionsWithoutSettings(true)) {
            onLocationAllow();
        }
    }

    @Override
    protected void onLocationAllow() {
        // With device location settings off, no fix is requested; a dialog offers to open the
        // settings instead.
        if (isSettingsEnabled()) {
            // The subscription is registered with the activity's disposables under the "geo" key,
            // and errors from the stream are ignored.
            addDisposable("geo",
                    locationManager.getCurrentLocation(true)
                            .compose(SchedulersTransformer.observable2())
                            .subscribe(yLocationResult ->
                                    yLocationResult.doOnSuccess(yLocation -> {
                                        // If the map is not ready yet, the result is dropped.
                                        if (googleMap != null) {
                                            // The my-location layer is turned on only when both
                                            // fine and coarse permissions are granted, since
                                            // setMyLocationEnabled requires location permission.
                                            if (ContextCompat.checkSelfPermission(this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION)
                                                    == PackageManager.PERMISSION_GRANTED
                                                    && ContextCompat.checkSelfPermission(this,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                                    == PackageManager.PERMISSION_GRANTED) {
                                                googleMap.setMyLocationEnabled(true);
                                            }
                                            Location location = com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toAndroidLocation(yLocation.getLocation());
                                            // A bare Location with an empty provider, used only to
                                            // measure the distance to the target point.
                                            Location youlaLocation = new Location("");
                                            youlaLocation.setLatitude(extendedLocation.lat);
                                            youlaLocation.setLongitude(extendedLocation.lng);

                                            // distanceTo gives metres. A user 3 km away is over
                                            // 1000, so the camera fits both points with 50 px
                                            // padding. At 400 m the camera only pans to the user
                                            // and keeps the current zoom.
                                            if (location.distanceTo(youlaLocation) > 1000) {
                                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                                builder.include(new LatLng(extendedLocation.lat, extendedLocation.lng));
                                                builder.include(new LatLng(location.getLatitude(),
                                                        location.getLongitude()));
                                                LatLngBounds bounds = builder.build();
                                                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
                                            } else {
                                                googleMap.animateCamera(
                                                        CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                                            }
                                        }
                                        // The callback must return a value; null is returned
                                        // because there is no result to pass on.
                                        return null;
                                    }), t -> {
                                    }));
        } else {
            showGeoSettingsOffAlertDialog();
        }
    }

    /**
     * The positive button goes to location settings through moveToGeoSettings; cancel only
     * dismisses the dialog and leaves the map as it was.
     */
    private void showGeoSettingsOffAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.setTitle(R.string.geo_settings_is_off);
        builder.setMessage(R.string.turn_geo_on);
        builder.setPositiveButton(R.string.go_to_settings,
                (dialogInterface, which) -> {
                    moveToGeoSettings();
                    dialogInterface.dismiss();
                });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void moveToGeoSettings() {
        // Must be set before opening settings so that onResume repeats pickMyLocation when the
        // user returns.
        settingsOpened = true;
        com.selmetec.youla.utils.ktx.ActivitysKt.openLocationSettingsForResult(this);
    }

    /**
     * The positive button opens the app's settings page, not the location settings. settingsOpened
     * is not set here, so returning from that page does not trigger a retry.
     */
    private void showLocationDeniedForeverAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.setTitle(R.string.location_permission_is_denied);
        builder.setMessage(R.string.location_permission_deny_forever);
        builder.setPositiveButton(R.string.go_to_settings, (d, a) -> {
            openAppSettings();
            d.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (d, a) -> d.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * A plain denial does nothing; the map keeps showing only the target location.
     */
    @Override
    public void onLocationDenied() {

    }

    @Override
    public void onLocationAllowed() {
        // Once permission is granted, the flow continues into the settings check and the location
        // request.
        onLocationAllow();
    }

    @Override
    public void onLocationDeniedForever() {
        showLocationDeniedForeverAlertDialog();
    }
}
