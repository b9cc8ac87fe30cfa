/*
 * Runs the welcome step that gets the user's location, either from the device or from a manual
 * choice. A button tap, or onStart once permission is already granted, goes through a permission
 * check to onLocationAllow. With location settings on, requestLocation gets a device fix,
 * geoCoderInteractor resolves it, and onGetLocationSuccess either saves it to the server via
 * updateLocationInUser or passes it straight to handleLocation. With settings off,
 * GeoSettingsOffActivity opens; the manual button opens LocationListActivity. Both use request
 * code 1620, and their results come back through onActivityResult. handleLocation is the common
 * end point: it stores the location, updates the filter and reports initialisation to
 * appInitInteractor.
 */
package com.selmetec.youla.activities.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.ExitOnBackPressedListener;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.WelcomeScreenAnalytics;
import com.selmetec.youla.di.feature.AppStartFeature;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.data.model.Filter;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.android.HasAndroidInjector;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity для получения местоположения пользователя
 */
public final class GeoAccessActivity extends YActivity implements HasAndroidInjector,
        YActivity.onLocationAllowedListener, ExitOnBackPressedListener, AppStartFeature {
    /**
     * The first denied-forever callback only logs analytics and sets this flag; the second one
     * opens the app settings screen.
     */
    private boolean isGeoDeniedForever;
    @Inject
    WelcomeScreenAnalytics mWelcomeScreenAnalytics;
    @Inject
    RxLocationManager locationManager;
    @Inject
    AppInitInteractor appInitInteractor;
    @Inject
    GeoCoderInteractor geoCoderInteractor;
    @Inject
    UserService userService;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    YAccountManager accountManager;
    @Inject
    RxFilterManager filterManager;


    ViewGroup container;
    TextView geoAccessDescriptionTextView;
    Button requestLocationButton;
    Button setManualButton;
    View loadingView;
    View progressView;
    ViewGroup textButtonsWrapper;
    /**
     * Set to true once handleLocation has run, so a later settings-off result no longer opens
     * GeoSettingsOffActivity.
     */
    private boolean isNeedIgnoreSettingsOff = false;
    /**
     * True from subscription until the request's first notification, so onGeoSettingsOn never
     * starts a second request while one is running; it is set and cleared on different schedulers,
     * hence atomic.
     */
    private AtomicBoolean locationIsRequested = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_access);

        container = findViewById(R.id.containerLayout);
        requestLocationButton = findViewById(R.id.request_geo_btn);
        progressView = findViewById(R.id.progress);
        setManualButton = findViewById(R.id.set_manual_btn);
        loadingView = findViewById(R.id.loadingView);
        geoAccessDescriptionTextView = findViewById(R.id.geoAccessDescriptionTextView);
        textButtonsWrapper = findViewById(R.id.textButtonWrapper);
        locationIsRequested.set(false);

        int screenHeight = ScreenUtils.getScreenHeightInPixels(this);
        int screenWidth = ScreenUtils.getScreenWidthInDp(this);

        // Runs once after the first layout and then removes itself, so later layout passes don't
        // toggle the text again. It hides the description when the wrapper's bottom plus the
        // status bar reaches the screen height in pixels. For example, y 1500, height 400 and a 63
        // px bar give 1963 >= 1920, so the text is hidden.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int containerY = (int) textButtonsWrapper.getY();
                int topStatusBarHeight;
                int statusBarIdentifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                topStatusBarHeight = statusBarIdentifier > 0 ? getResources().getDimensionPixelSize(statusBarIdentifier) : 0;
                int containerYBottom = containerY + textButtonsWrapper.getHeight() + topStatusBarHeight;
                if (containerYBottom >= screenHeight) {
                    geoAccessDescriptionTextView.setVisibility(View.GONE);
                } else {
                    geoAccessDescriptionTextView.setVisibility(View.VISIBLE);
                }
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Hides the text on screens shorter than 530 px; the layout listener runs later and can
        // make it visible again if the wrapper fits.
        if (screenHeight < 530) {
            geoAccessDescriptionTextView.setVisibility(View.GONE);
        }
        setOnLocationAllowedListener(this);
        mWelcomeScreenAnalytics.openScreenAllowedGeo();
        // Width is measured in dp here but the margin in pixels: below 600 dp the top margin
        // becomes 73.3% of the pixel width, e.g. 1080 px gives 791 px after the int cast.
        if(screenWidth < 600) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textButtonsWrapper.getLayoutParams();
            params.topMargin = (int) ((float) ScreenUtils.getScreenWidthInPixels(this) * 0.733f);
            textButtonsWrapper.setLayoutParams(params);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Retries straight away when permission is already granted, for example on returning to
        // this screen.
        if (isPermissionGranted()) getLocation();
    }

    /**
     * End point of every successful path: sets the location as the custom location, puts it into
     * the current or newly initialised filter, blocks the settings-off screen and tells
     * appInitInteractor the location is ready.
     */
    private void handleLocation(ExtendedLocation location) {
        locationManager.setCustomLocation(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(location));
        Filter.Builder builder = new Filter.Builder(filterManager.getOrInitFilter());
        builder.location(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(location));
        Filter filter = builder.build();
        filterManager.updateCurrentFilter(filter);
        isNeedIgnoreSettingsOff = true;
        appInitInteractor.onLocationInitialized();
    }

    public void onClickLocation(View v) {
        mWelcomeScreenAnalytics.clickAllowedGeo();
        getLocation();
    }

    public void getLocation() {
        // Proceeds only when the inherited permission helper returns true; other outcomes arrive
        // through the listener callbacks registered in onCreate.
        if(getLocationPermissionsWithoutSettings(true)) {
            onLocationAllow();
        }
    }

    public void onClickSetLocation(View view) {
        mWelcomeScreenAnalytics.clickSelectGeo();
        setLocation();
    }

    public void setLocation() {
        // Uses the same request code 1620 as the settings-off screen, so onActivityResult tells
        // the two apart by their extras rather than by the code.
        startActivityForResult(new Intent(this, LocationListActivity.class), 1620);
    }

    @Override
    public void onLocationAllowed() {
        onLocationAllow();
    }

    private void onLocationAllow() {
        // Logged as allowed on every path into this method, including the automatic one from
        // onStart.
        mWelcomeScreenAnalytics.clickInGeoPermissionAlert(true);
        if (isSettingsEnabled()) {
            onGeoSettingsOn();
        } else {
            onGeoSettingsOff();
        }
    }

    @Override
    public void onLocationDenied() {
        onLocationDeny();
    }

    private void onLocationDeny() {
        mWelcomeScreenAnalytics.clickInGeoPermissionAlert(false);

    }

    @Override
    public void onLocationDeniedForever() {
        onLocationDenyForever();
    }

    private void onLocationDenyForever() {
        if(isGeoDeniedForever) {
            openAppSettings();
        } else {
            isGeoDeniedForever = true;
            mWelcomeScreenAnalytics.clickInGeoPermissionAlert(false);
        }
    }


    private void onGeoSettingsOn() {
        // Skips the request while a previous one has not yet emitted.
        if(!locationIsRequested.get()) {
            requestLocation();
        }
    }

    private void onGeoSettingsOff() {
        if(!isNeedIgnoreSettingsOff){
            showGeoSettingsOffActivity();
        }
    }

    /**
     * Hides the buttons behind the loader, then branches on the result. Success is geocoded; an
     * empty result brings the buttons back and opens the manual list. A timeout falls back to the
     * manual list only while both settings and permission are still on. A stream error just shows
     * the buttons again.
     */
    private void requestLocation() {
        hideButtons();

        // doOnEach clears the in-flight flag on any notification, whether success or error, so a
        // later call can request again.
        addDisposable("requestLocation", locationManager.getCurrentLocation(true)
                .doOnSubscribe(disposable -> locationIsRequested.set(true))
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnEach(notification -> locationIsRequested.set(false))
                .subscribe(locationResult -> {
                    locationResult.doOnSuccess(locationSuccess -> {
                        getLocation(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toEntityLocation(locationSuccess.getLocation()));
                        return null;
                    });
                    locationResult.doOnEmpty(empty -> {
                        showButtons();
                        setLocation();
                        return null;
                    });
                    locationResult.doOnTimeoutError(timeout -> {
                        if (isSettingsEnabled() && isPermissionGranted()) {
                            onGetLocationFail();
                        }
                        return null;
                    });
                }, throwable -> showButtons()));
    }

    private void getLocation(ExtendedLocation location) {
        // If geocoding fails, the raw device location is used instead, so the flow still reaches
        // onGetLocationSuccess.
        addDisposable("location_by_geo", geoCoderInteractor.locationByGeo(location)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::onGetLocationSuccess, e -> onGetLocationSuccess(location)));
    }

    private void onGetLocationSuccess(ExtendedLocation extendedLocation) {
        LocalUser user = accountManager.getUser();

        // Users whose location needs updating are saved to the server first; everyone else,
        // including when no user is stored, goes straight to handleLocation.
        if(user != null && user.needUpdateLocation()) {
            updateLocationInUser(extendedLocation);
        } else {
            handleLocation(extendedLocation);
        }
    }

    private void onGetLocationFail() {
        showButtons();
        setLocation();
    }

    private void showGeoSettingsOffActivity() {
        startActivityForResult(new Intent(this, GeoSettingsOffActivity.class), 1620);
    }

    private void showButtons() {
        requestLocationButton.setVisibility(View.VISIBLE);
        setManualButton.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    private void hideButtons() {
        requestLocationButton.setVisibility(View.GONE);
        setManualButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens answer on 1620. A true key_settings_on comes from
        // GeoSettingsOffActivity after settings were enabled and restarts the location attempt.
        // Otherwise the location extra, from the list or forwarded by the settings-off screen, is
        // saved to the server for authorised users or handled locally.
        if (resultCode == RESULT_OK && requestCode == 1620) {
            if (data != null) {
                if (data.hasExtra("key_settings_on") && data.getBooleanExtra("key_settings_on", false)) {
                    getLocation();
                } else {
                    ExtendedLocation location = data.getParcelableExtra("y_extra_key_loaction");
                    if (accountManager.isAuthorised()) {
                        updateLocationInUser(location);
                    } else {
                        handleLocation(location);
                    }
                }
            }
        } else if(resultCode == 841
                && requestCode == 1620) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedToExit();
    }


    private void onBackPressedToExit() {
        super.onBackPressedToExit(this);
    }

    @Override
    public void onDoubleBackPressed() {
        // Only sets the cancelled result for the caller.
        setResult(RESULT_CANCELED);
    }

    /**
     * Sends the location as JSON under "location" in the user's "settings". On success the chosen
     * location is used. On failure the location already stored on the local user is preferred,
     * with a toast; without one, the chosen location is used. A JSON error skips the server call
     * entirely.
     */
    private void updateLocationInUser(ExtendedLocation extendedLocation) {
        JSONObject settings = new JSONObject();
        try {
            settings.put("location", ExtendedLocationKt.toLocationSettingsJson(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(extendedLocation)));
            // The buttons are not shown again afterwards, because every branch ends in
            // handleLocation.
            hideButtons();
            addDisposable(userService
                    .updateCurrentUserSettings("settings", () -> settings)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(user -> handleLocation(extendedLocation),
                            error -> {
                                LocalUser localUser = accountManager.getUser();
                                if(localUser != null
                                        && localUser.getLocation() != null){
                                    handleLocation(localUser.getLocation());
                                    showToast(R.string.geo_update_fail);
                                } else {
                                    handleLocation(extendedLocation);
                                }
                            }));
        } catch (JSONException e) {
            e.printStackTrace();
            handleLocation(extendedLocation);
        }
    }

    @Override
    public List<Class<? extends FeatureComponent>> getFeatureComponents() {
        // AppStartComponent is the only feature component this screen declares.
        return Collections.singletonList(FeatureComponent.AppStartComponent.class);
    }
}
