package com.selmetec.youla.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.GeoUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import javax.inject.Inject;

public class YFragment extends BaseFragment {
    @Inject
    public CurrentUserInfoProvider currentUserInfoProvider;

    private static RequestQueue requestQueue;

    /**
     * Seeded in a(Context) and rechecked in v(); onOnlineChanged() fires only when the value
     * differs from the last one seen.
     */
    private boolean online = false;
    /**
     * Seeded on attach and rechecked on every resume, as online is; onAuthStatusChanged() fires
     * only when the value differs from the last one seen.
     */
    private boolean authorised = false;
    private boolean locationRequested = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast requires the application context to be a YApplication.
        online = NetworkUtils.isOnline(context);
        authorised = isAuthorised();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This applies only from Lollipop on. Layouts without R.id.shadow_view, or calls with no
        // view yet, are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View rootView = getView();
            if(rootView != null) {
                View shadowView = rootView.findViewById(R.id.shadow_view);
                if (shadowView != null) {
                    shadowView.setVisibility(View.GONE);
                }
            }
        }
    }


    public YApplication getApp() {
        return toApp(getActivity());
    }

    /**
     * The older screens' name for getApp().
     */
    public YApplication getYApplication() {
        return getApp();
    }

    public YApplication toApp(Activity activity) {
        // Returns null when the fragment has no activity.
        return (null != activity) ? (YApplication) activity.getApplication() : null;
    }

    public YActivity getYActivity(){
        FragmentActivity activity = getActivity();
        return activity != null && activity instanceof YActivity  ? (YActivity)activity : null;
    }

    /**
     * Without an activity the request is dropped without notice.
     */
    public void sendRequest(YRequest request) {
        YApplication application = getApp();
        if(application != null) {
            // One queue for the whole app, made on the first request.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(application);
            }
            requestQueue.add(request);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        checkOnlineState();
        checkAuthState();
    }

    private void checkAuthState() {
        boolean newAuthState = isAuthorised();
        if (newAuthState != authorised) {
            authorised = newAuthState;
            onAuthStatusChanged(authorised);
        }
    }

    /**
     * Called on resume when the user signed in or out since the last check; nothing by default.
     */
    public void onAuthStatusChanged(boolean isAuthorized) {
    }

    private void checkOnlineState() {
        Context context = getContext();
        if(context != null){
            boolean newOnlineState = NetworkUtils.isOnline(context);

            if(newOnlineState != online){
                online = newOnlineState;
                onOnlineChanged(online);
            }
        }
    }

    public boolean isOnline(){
        return online;
    }

    public void onOnlineChanged(boolean online) {
    }

    public void onLocationGranted(){
        //default implementation is empty
    }

    private boolean hasLocationService() {
        return GeoUtils.isLocationModeEnabled(getContext());
    }

    /**
     * Counts as granted with no context or below API 23. Otherwise both fine and coarse location
     * must be granted.
     */
    private boolean hasLocationPermission() {
        Context context = getContext();
        return context == null || Build.VERSION.SDK_INT < 23 ||
                context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasLocationAccess() {
        return hasLocationService() && hasLocationPermission();
    }

    /**
     * Returns the permission state before any request is made, as YActivity's twin does; with
     * withRequest the missing permissions are asked for under code 115, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public boolean getLocationPermissionsWithoutSettings(boolean withRequest) {
        boolean granted = hasLocationPermission();
        if (!granted && withRequest && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 115);
        }
        return granted;
    }

    /**
     * True when both the permission and the location service are there. Otherwise, with
     * withRequest, asks for what is missing: the permissions first, else the system location
     * settings (result code 115, handled in onActivityResult).
     */
    public boolean getLocationPermissions(boolean withRequest) {
        if (!getLocationPermissionsWithoutSettings(withRequest)) {
            return false;
        }
        if (!hasLocationService()) {
            if (withRequest) {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 115);
            }
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // location settings request
        if(requestCode == 115) {
            // Code 115 is shared with the permission result below. locationRequested is set only
            // on this path, whether the result is OK or not.
            this.locationRequested = true;
            if (hasLocationAccess()) {
                onLocationGranted();
            } else {
                onLocationDenied();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // location permission request
        if(requestCode == 115 && grantResults.length > 0){
            // Every result must be granted; an empty result array is ignored. A grant while
            // location services are off calls neither callback.
            boolean permissionGranted = true;
            for (int result : grantResults) {
                permissionGranted = permissionGranted && result == PackageManager.PERMISSION_GRANTED;
            }
            if (permissionGranted && hasLocationService()) {
                onLocationGranted();
            }
        }
    }

    public void onLocationDenied() {
    }

    public void showProgress() {
        YActivity activity = getYActivity();
        if (activity != null) {
            activity.showFullScreenLoading();
        }
    }

    public void hideProgress() {
        YActivity activity = getYActivity();
        if (activity != null) {
            activity.hideFullScreenLoading();
        }
    }

    /**
     * The host activity's full-screen loading, shown while the screen waits for its data.
     */
    public void showFullScreenDialog() {
        showProgress();
    }

    public void hideFullScreenDialog() {
        hideProgress();
    }

    /**
     * The live auth state of the app's account manager; false while the fragment has no activity.
     */
    public boolean isAuthorised() {
        YApplication application = getApp();
        return application != null && application.getAccountManager().isAuthorised();
    }

    /**
     * The same as isAuthorised(), under the spelling some older screens use.
     */
    public boolean isAuthorized() {
        return isAuthorised();
    }

    /**
     * Hides the soft keyboard through the host activity; nothing without one.
     */
    public void hideSoftKeyboard() {
        YActivity activity = getYActivity();
        if (activity != null) {
            activity.hideSoftKeyboard();
        }
    }

    public interface InitFragment{
        void initFragment();
    }

    public static interface LRVStateSaver{
        void saveParcelable(int identifier, Parcelable parcelable);
        void saveIntState(int identifier, int state);
        Parcelable restoreParcelable(int identifier);
        int restoreInt(int identifier);
    }

    public interface ClearRequest {
        void clearRequest();
    }

    public boolean isNotSpecialRequest(int i) {
        return i != 15465;
    }
}
