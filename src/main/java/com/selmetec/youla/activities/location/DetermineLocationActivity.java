/*
 * Shows a screen asking the user to grant location permission and then turn on device location,
 * and finishes with RESULT_OK once both hold. The check runs on every resume, after a permission
 * result, and on each providers-changed broadcast, which is only received between onResume and
 * onPause. isPermissionGranted also switches which of two prompt layouts is visible, so each check
 * updates the screen. requestLocationPermissions takes a View, as a click handler: it asks for
 * permission first and only opens location settings once permission is held.
 */
package com.selmetec.youla.activities.location;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.ktx.ActivitysKt;

public final class DetermineLocationActivity extends YActivity {
    ImageView closeButton;

    RelativeLayout permissionsLayout;

    RelativeLayout settingsLayout;

    /**
     * Registered only while resumed. A providers-changed broadcast that finds both conditions met
     * closes the screen with success.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLocationGranted()) {
                DetermineLocationActivity.this.setResult(Activity.RESULT_OK);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the full layout when ScreenUtils reports the screen larger than 320 by 500,
        // otherwise the compact one.
        setContentView(ScreenUtils.isScreenLargerThan(this, 320, 500)
                ? R.layout.activity_enable_location : R.layout.activity_enable_location_small);

        closeButton = (ImageView) findViewById(R.id.close_button);

        permissionsLayout = (RelativeLayout) findViewById(R.id.enable_gps_layout);
        settingsLayout = (RelativeLayout) findViewById(R.id.enable_location_layout);

        // Closing here never calls setResult, so the caller sees the default canceled result.
        closeButton.setOnClickListener(v -> finish());
    }

    private boolean isLocationGranted() {
        // The permission check runs first and refreshes the layouts; when permission is missing,
        // && skips reading the location setting.
        return isPermissionGranted() && isLocationSettingsAvailable();
    }

    private boolean isLocationSettingsAvailable() {
        // If LOCATION_MODE is not found, the mode stays 0, which equals LOCATION_MODE_OFF, so
        // location counts as off.
        int locationMode = 0;
        boolean locationProviders = false;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        locationProviders = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        return locationProviders;
    }

    @Override
    protected boolean isPermissionGranted() {
        boolean isPermissionGranted = true;
        // Runtime checks apply only from Android 6.0; earlier versions grant permissions at
        // install. Both fine and coarse location must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = false;
            }
        } else {
            isPermissionGranted = true;
        }
        // Shows the permission prompt while permission is missing, and the settings prompt once it
        // is held.
        permissionsLayout.setVisibility(isPermissionGranted ? View.GONE : View.VISIBLE);
        settingsLayout.setVisibility(isPermissionGranted ? View.VISIBLE : View.GONE);
        return isPermissionGranted;
    }


    private void enableSettingsChangeListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.location.PROVIDERS_CHANGED");
        registerReceiver(locationReceiver, filter);
    }

    private void disableSettingsChangeListener() {
        unregisterReceiver(locationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the pair balanced; unregistering a
        // receiver that isn't registered throws.
        enableSettingsChangeListener();
        // Catches the return from the permission dialog or from system settings.
        if (isLocationGranted()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        disableSettingsChangeListener();
    }

    public void getRuntimePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 303 is matched in onRequestPermissionsResult. Below Android 6.0 nothing
            // is requested.
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"}, 303);
        }
    }

    private void moveToSettings() {
        ActivitysKt.openLocationSettingsForResult(this);
    }

    public void requestLocationPermissions(View view) {
        if (!isPermissionGranted()) {
            getRuntimePermissions();
        } else {
            if (!isLocationSettingsAvailable()) {
                moveToSettings();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the platform delivers when the request is interrupted, is
        // ignored and leaves the layouts unchanged.
        if (requestCode == 303 && grantResults.length > 0) {
            boolean granted = true;
            for (int result : grantResults) {
                // Every requested permission must be granted; one denial out of two keeps the
                // permission prompt visible.
                granted = granted && result == PackageManager.PERMISSION_GRANTED;
            }
            permissionsLayout.setVisibility(granted ? View.GONE : View.VISIBLE);
            settingsLayout.setVisibility(granted ? View.VISIBLE : View.GONE);
            if (granted) {
                // With permission granted but location off, the screen stays open on the settings
                // prompt until a resume or a providers broadcast finds location on.
                if (isLocationSettingsAvailable()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }
    }
}
