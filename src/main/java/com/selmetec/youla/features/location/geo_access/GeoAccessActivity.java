/*
 * Welcome-step screen that obtains a location for the user, either by positioning the device or by
 * letting the user pick a place in LocationListActivity. Tapping allow runs
 * checkGeoPermissionAndProceed, which requests permission code 115 if missing. With permission
 * granted, proceedWithGeoPermission either fetches the current position or, when system location
 * is off, opens GeoSettingsOffActivity. A position is reverse-geocoded, sometimes saved to the
 * user's server settings, and finally handed to applyLocation. applyLocation updates the location
 * manager and the current filter, then signals AppInitInteractor. Both child screens answer
 * through onActivityResult with code 1620, and three boolean flags carry state between these
 * asynchronous callbacks.
 */
package com.selmetec.youla.features.location.geo_access;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ContextsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.di.feature.AppStartFeature;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.PrivacyPolicyTextProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.location.list.LocationListActivity;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.data.model.Filter;
import com.selmetec.youla.location.LocationResult;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.main.AppInitInteractor;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.ktx.ActivitysKt;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.ktx.UserEntityKt;

import dagger.android.HasAndroidInjector;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeoAccessActivity extends BaseActivity implements AppStartFeature, HasAndroidInjector {

    @Inject
    AppInitInteractor appInitInteractor;
    @Inject
    UserServiceProvider userServiceProvider;
    @Inject
    AuthStatusProvider authStatusProvider;
    @Inject
    GeoCoderInteractor geoCoderInteractor;
    @Inject
    RxFilterManager rxFilterManager;
    @Inject
    WelcomeScreenAnalytics welcomeScreenAnalytics;
    @Inject
    RxLocationManager rxLocationManager;
    @Inject
    YAccountManager yAccountManager;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    PrivacyPolicyTextProvider privacyPolicyTextProvider;
    @Inject
    PermissionsManager permissionsManager;

    /**
     * These views switch together between the idle layout (showMainContent) and the searching
     * layout (showLoadingState).
     */
    private View chooseButton;
    private View findLayout;
    private View mainLayout;
    private View requestButton;
    private TextComponent privacyPolicyView;

    /**
     * Set when the device-location request is subscribed and cleared when it emits.
     * requestCurrentLocationIfIdle reads it to avoid starting a second request.
     */
    private boolean locationRequestInProgress;
    /**
     * The first permanent denial only sets this and logs analytics. Any later permanent denial
     * sends the user to the app settings instead.
     */
    private boolean permissionRequestedOnce;
    /**
     * Set by applyLocation and never reset. Once true, the settings-off screen is no longer
     * opened.
     */
    private boolean locationApplied;

    /**
     * AppStartComponent is the only feature component this screen lists.
     */
    @Override
    public @NotNull List<Class<? extends FeatureComponent>> getFeatureComponents() {
        return Collections.singletonList(FeatureComponent.AppStartComponent.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_geo_access);
        // System-bar insets are applied as padding on every side of the root view, so the content
        // stays clear of the status and navigation bars.
        WindowInsetsKt.applyInsets(
            findViewById(R.id.root),
            WindowInsetsCompat.Type.systemBars(),
            InsetsApplyType.PADDING,
            InsetsSides.Companion.getALL()
        );
        chooseButton = findViewById(R.id.choose_bc);
        findLayout = findViewById(R.id.find_ll);
        mainLayout = findViewById(R.id.main_ll);
        requestButton = findViewById(R.id.request_bc);
        privacyPolicyView = findViewById(R.id.privacy_policy_tc);

        chooseButton.setOnClickListener(this::onSelectGeoClicked);
        requestButton.setOnClickListener(this::onAllowGeoClicked);

        // The screen starts in its idle state with both buttons usable.
        showMainContent();
        welcomeScreenAnalytics.openScreenAllowedGeo();

        showPrivacyPolicy();
        // Back press reports RESULT_CANCELED to the caller before closing, the same result used
        // when a child returns code 841.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 115 is handled. It is the same code used to request and to check the location
        // permission.
        if (requestCode != 115) return;

        // An empty grantResults array, which Android delivers when a request is interrupted,
        // leaves the screen unchanged.
        if (grantResults.length > 0) {
            // Any granted location permission is enough to proceed
            boolean permissionsAllowed = false;
            // The results are ORed together. For example, fine denied and coarse granted gives
            // true, so a single grant is enough.
            for (int item : grantResults) {
                permissionsAllowed = permissionsAllowed || item == PackageManager.PERMISSION_GRANTED;
            }

            boolean rational = true;
            if (permissionsAllowed) {
                proceedWithGeoPermission();
            }
            else {
                // Every requested permission must allow a rationale for the denial to count as
                // ordinary. For example, if two permissions return true and false, rational ends
                // up false and the permanent-denial path runs.
                for (String item : permissions) {
                    rational = rational && shouldShowRequestPermissionRationale(item);
                }
                if (rational) {
                    onGeoPermissionDenied();
                }
                else {
                    onGeoPermissionPermanentlyDenied();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This also runs when the user returns from app settings with permission now granted, so
        // location lookup resumes without another tap. A request already in flight is not
        // duplicated.
        if (isLocationPermissionGranted()) {
            checkGeoPermissionAndProceed();
        }
    }

    /**
     * If permission is missing, checkLocationPermission posts the request and nothing else happens
     * here. The answer arrives later in onRequestPermissionsResult.
     */
    private void checkGeoPermissionAndProceed() {
        if (checkLocationPermission()) {
            proceedWithGeoPermission();
        }
    }

    private void showPrivacyPolicy() {
        CharSequence text = privacyPolicyTextProvider.getGeoPrivacyPolicyText();
        // LinkMovementMethod lets the user tap link spans inside the policy text.
        privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicyView.setText(text);
    }

    private void onSelectGeoClicked(View v) {
        welcomeScreenAnalytics.clickSelectGeo();
        openLocationList();
    }

    private void onAllowGeoClicked(View v) {
        welcomeScreenAnalytics.clickAllowedGeo();
        checkGeoPermissionAndProceed();
    }

    private void showGeoSettingsOffIfNeeded() {
        if (!locationApplied) {
            openGeoSettingsOff();
        }
    }

    private void openGeoSettingsOff() {
        // This shares request code 1620 with the location list. onActivityResult tells the two
        // apart by the key_settings_on extra.
        startActivityForResult(new Intent(this, GeoSettingsOffActivity.class), 1620);
    }

    private void proceedWithGeoPermission() {
        // The positive answer is logged on every entry here, including the onStart and
        // allow-button paths where the permission was already granted.
        welcomeScreenAnalytics.clickInGeoPermissionAlert(true);

        boolean systemLocationEnabled = ContextsKt.isSystemLocationEnabled(this);
        // A granted permission is useless with system location off, so the user is routed to the
        // settings-off screen instead.
        if (systemLocationEnabled) {
            requestCurrentLocationIfIdle();
        }
        else {
            showGeoSettingsOffIfNeeded();
        }
    }

    /**
     * The user entity returned by the server is ignored; the location that was sent is the one
     * applied locally.
     */
    private void onSettingsUpdated(ExtendedLocation location, UserEntity userEntity) {
        applyLocation(location);
    }

    private void onSettingsUpdateError(ExtendedLocation location, Throwable throwable) {
        // If we've failed to update user's location and if we have an old profile location we
        // will work with that location as with the strongest one.
        UserEntity oldUser = yAccountManager.getUser();
        ExtendedLocation oldLocation = UserEntityKt.getLocation(oldUser);
        if (oldLocation != null) {
            applyLocation(oldLocation);
            showToast(R.string.geo_update_fail);
        }
        else {
            applyLocation(location);
        }
    }

    private void updateUserLocationSettings(ExtendedLocation location) {
        // The payload sent under "settings" has the shape {"location": <location settings JSON>}.
        JSONObject subJson = new JSONObject();
        try {
            subJson.put("location", ExtendedLocationKt.toLocationSettingsJson(location));

            showLoadingState();
            addDisposable(userServiceProvider
                .updateCurrentUserSettings("settings", () -> subJson)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(
                    user -> onSettingsUpdated(location, user),
                    throwable -> onSettingsUpdateError(location, throwable)
                ));
        }
        catch (JSONException e) {
            e.printStackTrace();
            applyLocation(location);
        }
    }

    private void onLocationRequestStarted(Disposable disposable) {
        locationRequestInProgress = true;
    }

    private void onLocationRequestFinished(Notification<LocationResult> notification) {
        locationRequestInProgress = false;
    }

    private void subscribeLocationResult(LocationResult result) {
        // Three handlers are registered, one for each outcome: a found position, no position, or a
        // timeout.
        result.doOnSuccess(this::onLocationSuccess);
        result.doOnEmpty(this::onLocationEmpty);
        result.doOnTimeoutError(this::onLocationTimeout);
    }

    /**
     * Each handler returns Unit to fit the Kotlin function types that LocationResult accepts;
     * returning null is how these Java handlers satisfy that type.
     */
    private Unit onLocationSuccess(LocationResult.Success success) {
        requestLocationByGeo(success.getLocation());
        return null;
    }

    /**
     * With no position available, the buttons come back and the user is sent straight to manual
     * selection.
     */
    private Unit onLocationEmpty(LocationResult.Empty empty) {
        showMainContent();
        openLocationList();
        return null;
    }

    private Unit onLocationTimeout(LocationResult.TimeoutError timeout) {
        // The list opens only if location is still on and permitted; otherwise this handler
        // changes nothing on screen.
        if (ContextsKt.isSystemLocationEnabled(this) && isLocationPermissionGranted()) {
            showLocationListFallback();
        }
        return null;
    }

    private void requestLocationByGeo(ExtendedLocation locationByCoordinates) {
        // The geocoder turns raw coordinates into a described location. This lookup is kept under
        // its own key, separate from "requestLocation".
        addDisposable("location_by_geo", geoCoderInteractor.locationByGeo(locationByCoordinates)
            .subscribeOn(schedulersFactory.getWork())
            .observeOn(schedulersFactory.getMain())
            .subscribe(this::handleFoundLocation, throwable -> onGeoLookupError(locationByCoordinates, throwable)));
    }

    private void handleFoundLocation(ExtendedLocation locationByGeo) {
        UserEntity user = yAccountManager.getUser();
        ExtendedLocation oldLocation = UserEntityKt.getLocation(user);
        // The result is saved to the server only when the profile has no location, or has one with
        // an empty shortDescription. Otherwise the existing profile location is kept and the new
        // one is applied only on the device.
        if (oldLocation == null || TextUtils.isEmpty(oldLocation.shortDescription)) {
            updateUserLocationSettings(locationByGeo);
        }
        else {
            applyLocation(locationByGeo);
        }
    }

    private void requestCurrentLocationIfIdle() {
        if (!locationRequestInProgress) {
            requestCurrentLocation();
        }
    }

    private void onGeoPermissionDenied() {
        welcomeScreenAnalytics.clickInGeoPermissionAlert(false);
    }

    private void onGeoPermissionPermanentlyDenied() {
        // The user's first permanent denial just marks the flag. The next tap on allow fails
        // again, and this time opens the app settings so the permission can be enabled there.
        if (permissionRequestedOnce) {
            ActivitysKt.openAppSettings(this);
        }
        else {
            permissionRequestedOnce = true;
            welcomeScreenAnalytics.clickInGeoPermissionAlert(false);
        }
    }

    private void onGeoLookupError(ExtendedLocation locationByCoordinates, Throwable throwable) {
        // When reverse geocoding fails, the undescribed coordinates are treated as the found
        // location.
        handleFoundLocation(locationByCoordinates);
    }

    private boolean checkLocationPermission() {
        final boolean capable = isLocationPermissionGranted();
        if (!capable) {
            // The permission request is posted as an event. Its answer comes back to
            // onRequestPermissionsResult, which filters on the same code 115.
            postEvent(permissionsManager.getRequestPermission(115));
        }
        return capable;
    }

    private boolean isLocationPermissionGranted() {
        return permissionsManager.isPermissionsGranted(115);
    }

    private void showLoadingState() {
        // Hidden buttons are also made unclickable, so taps cannot start a second flow while
        // searching.
        chooseButton.setClickable(false);
        chooseButton.setVisibility(View.INVISIBLE);

        findLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.INVISIBLE);

        requestButton.setClickable(false);
        requestButton.setVisibility(View.INVISIBLE);
    }

    private void requestCurrentLocation() {
        showLoadingState();
        // The "requestLocation" key lets applyLocation cancel this request later. doOnEach sits
        // after observeOn, so the in-progress flag is cleared on the main scheduler. An error only
        // restores the idle layout.
        addDisposable("requestLocation",
                rxLocationManager.getCurrentLocation(false)
                .doOnSubscribe(this::onLocationRequestStarted)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnEach(this::onLocationRequestFinished)
                .subscribe(this::subscribeLocationResult, throwable -> showMainContent())
        );
    }

    private void showMainContent() {
        chooseButton.setClickable(true);
        chooseButton.setVisibility(View.VISIBLE);

        findLayout.setVisibility(View.INVISIBLE);
        mainLayout.setVisibility(View.VISIBLE);

        requestButton.setClickable(true);
        requestButton.setVisibility(View.VISIBLE);
    }

    private void showLocationListFallback() {
        showMainContent();
        openLocationList();
    }

    private void openLocationList() {
        startActivityForResult(new Intent(this, LocationListActivity.class), 1620);
    }

    private void applyLocation(ExtendedLocation location) {
        // Any still-running device-location request is disposed first, so a late result cannot
        // start another lookup after a location has been chosen.
        clearDisposable("requestLocation");

        rxLocationManager.setCustomLocation(location);
        // The current filter, or a freshly initialised one, is copied with only its location
        // replaced.
        final Filter filter = new Filter.Builder(rxFilterManager.getOrInitFilter()).location(location).build();
        rxFilterManager.updateCurrentFilter(filter);

        locationApplied = true;
        appInitInteractor.onLocationInitialized();
    }

    @Override
    protected boolean getEnableDefaultOverlay() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both child screens use code 1620. A true key_settings_on means the settings-off screen
        // reports location switched on, so the permission check runs again.
        if (resultCode == RESULT_OK && requestCode == 1620) {
            if (data != null) {
                if (data.hasExtra("key_settings_on") && data.getBooleanExtra("key_settings_on", false)) {
                    checkGeoPermissionAndProceed();
                }
                else {
                    // Any other successful result carries a chosen location. Authorised users also
                    // get it saved to their server settings, while guests get it only locally.
                    final ExtendedLocation location = data.getParcelableExtra("y_extra_key_loaction");
                    if (authStatusProvider.isAuthorised()) {
                        updateUserLocationSettings(location);
                    }
                    else {
                        applyLocation(location);
                    }
                }
            }
        }
        else if (resultCode == 841 && requestCode == 1620) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
