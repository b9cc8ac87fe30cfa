/*
 * Lets the user pick a realty address on a Google map and hands it back to the calling screen.
 * When the camera stops moving, the centre point is reverse-geocoded after a one-second debounce,
 * and the result becomes extendedLocation. That result refills the street and house views and the
 * "address" item of the dynamic form list. A house number sent from the keyboard goes the other
 * way: the typed parts are assembled into a full address and forward-geocoded to move the map.
 * Without form items, back returns the location; with items, the next action stores it, loads
 * subway items and returns the items directly or goes through SubwayActivity first.
 */
package com.selmetec.youla.activities.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.DynamicActivity;
import com.selmetec.youla.activities.SubwayActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.geo.data.model.AddressParts;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.mapper.AddressMapper;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.loader.FieldSchemaRxLoader;
import com.selmetec.youla.location.ProductLocationRepository;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.AddressItem;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.models.entity.AddressDetails;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.ktx.TextViewsKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.DelayAutoCompleteTextView;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Map, drag, menu and location-permission callbacks all feed the shared extendedLocation, which is
 * inherited from LocationActivity along with googleMap, addDisposable and the permission helpers.
 */
public final class RealtyChooseLocationActivity extends LocationActivity implements
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraChangeListener,
        View.OnTouchListener,
        AdapterView.OnItemClickListener,
        Toolbar.OnMenuItemClickListener, DelayAutoCompleteTextView.DropDownListener,
        YActivity.onLocationAllowedListener,
        HasAndroidInjector {

    /**
     * Result key that onBackPressed uses for the chosen location in the mode without form items.
     */
    public static final String EXTRA_LOCATION = RealtyChooseLocationActivity.class.getSimpleName() + ".EXTRA.LOCATION";
    /**
     * Main-thread handler that receives the debounced camera targets posted by onCameraChange and
     * passes them to onSetPlace.
     */
    private Handler handler;
    /**
     * When true, the next onCameraChange schedules no reverse geocode and only resets the flag, so
     * it suppresses exactly one camera change.
     */
    private boolean geoCoderDisabled;
    /**
     * Camera target recorded on every camera change; onDrag compares the live target against it.
     */
    private LatLng lastMapTarget;
    /**
     * Filled by the onNext of loadSubways; null or empty on completion means the items are
     * returned without the subway screen.
     */
    private List<SubwayItem> mSubwayItems;
    /**
     * Dynamic form items passed in by the caller; null selects the plain picker mode, with no next
     * menu and a back press that returns the location.
     */
    private List<AbsDynamicItem> mItems;
    /**
     * Set just before the system location settings are opened, so onResume retries pickMyLocation
     * once on return.
     */
    private boolean settingsOpened;
    private RxLocationManager locationManager;

    View rootView;
    TextView mHouseTitle;
    View touchMapFrame;
    ImageView pinImageView;
    TintToolbar toolbar;
    TextView mBlockTitle;
    TextView mBuildingTitle;
    TextView mStreet;
    AppCompatEditText mHouseNumber;
    AppCompatEditText mBlockNumber;
    AppCompatEditText mBuilding;
    /**
     * Snapshot of the first reverse-geocoded result after a my-location camera move;
     * LocationSearchActivity needs it, and the address row refuses to open while it is null.
     */
    private ExtendedLocation mCurrentLocation;
    private String mCategoryTitle;
    private String mCategorySlug;
    private String mSubCategorySlug;
    /**
     * Set by animateCameraTo and cleared by the next successful reverse geocode, which copies its
     * result into mCurrentLocation while this is true.
     */
    private boolean mIsMyLocation;
    /**
     * True while a reverse geocode is in flight; in picker mode onBackPressed does nothing until
     * it turns false again on success or error.
     */
    private boolean mLocationRequesting;
    private View.OnClickListener backListener = v -> onBackPressed();
    @Inject
    AddressMapper addressMapper;
    @Inject
    CategoryInteractor categoryInteractor;
    @Inject
    GeoCoderInteractor geoCoderInteractor;
    @Inject
    SchedulersFactory sf;
    @Inject
    ProductLocationRepository productLocationRepository;

    /**
     * Launches picker mode with request code 200. The items are cast to ArrayList for the intent,
     * so a non-null list must be an ArrayList; passing null keeps the screen in picker mode.
     */
    public static void start(Activity activity, ExtendedLocation location, boolean metroMode, List<AbsDynamicItem> items) {
        Intent intent = new Intent(activity, RealtyChooseLocationActivity.class);
        intent.putExtra("start_location", location);
        intent.putExtra("metro_mode", metroMode);
        intent.putExtra("pickMyLocation", false);
        intent.putExtra("items", (ArrayList<? extends Parcelable>) items);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * Form-mode launcher; the category title and slugs are echoed back unchanged by returnResult.
     */
    public static void start(
            Activity activity,
            String categoryTitle,
            String categorySlug,
            String subCategorySlug,
            ExtendedLocation location,
            boolean metroMode,
            List<AbsDynamicItem> items) {
        Intent intent = new Intent(activity, RealtyChooseLocationActivity.class);
        intent.putExtra("start_location", location);
        intent.putExtra("metro_mode", metroMode);
        intent.putExtra("category_title", categoryTitle);
        intent.putExtra("items", (ArrayList<? extends Parcelable>) items);
        intent.putExtra("category_slug", categorySlug);
        intent.putExtra("sub_category_slug", subCategorySlug);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realty_choose_location);

        mHouseTitle = findViewById(R.id.house_title);
        mBlockTitle = findViewById(R.id.block_title);
        mBuildingTitle = findViewById(R.id.building_title);
        mStreet = findViewById(R.id.street_view);
        mHouseNumber = findViewById(R.id.house_number_view);
        mBlockNumber = findViewById(R.id.block_number_view);
        mBuilding = findViewById(R.id.building_view);
        pinImageView = findViewById(R.id.pin);
        rootView = findViewById(R.id.root);
        touchMapFrame = findViewById(R.id.touch_map_frame);
        toolbar = findViewById(R.id.toolbar);

        findViewById(R.id.building_wrapper).setOnClickListener(v -> onBuildingContainerClick());
        findViewById(com.selmetec.youla.R.id.block_wrapper).setOnClickListener(v -> onBlockContainerClick());
        findViewById(R.id.house_wrapper).setOnClickListener(v -> onHouseContainerClick());
        findViewById(R.id.street_wrapper).setOnClickListener(v -> onAddressContainerClick());
        findViewById(R.id.my_location_btn).setOnClickListener(this::pickMyLocation);

        setupBackButton(toolbar, backListener);

        locationManager = getYApplication().getLocationManager();

        // Null here when the caller put no items, which decides the mode for the whole screen.
        mItems = getIntent().getParcelableArrayListExtra("items");
        getIntent().getBooleanExtra("pickMyLocation", true);

        // The next action exists only in form mode, so onMenuItemClick only ever sees it when
        // mItems was non-null at start.
        if (mItems != null) {
            toolbar.inflateMenu(R.menu.menu_next);
        }

        toolbar.setTintNavButton(true);
        toolbar.setNavigationContentDescription(R.string.go_back);
        toolbar.tint();
        toolbar.setOnMenuItemClickListener(this);

        mCategoryTitle = getIntent().getStringExtra("category_title");
        mCategorySlug = getIntent().getStringExtra("category_slug");
        mSubCategorySlug = getIntent().getStringExtra("sub_category_slug");

        // Only messages whose payload is a LatLng are acted on; onCameraChange is the only sender
        // shown.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Object obj = msg.obj;
                if (obj instanceof LatLng) {
                    onSetPlace((LatLng) obj);
                }
            }
        };
        addListenersToInputFields();

        // extendedLocation must already be set by the base class at this point, because it is
        // dereferenced here and below.
        CharSequence string = ExtendedLocationKt.getAddressString(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(extendedLocation), false);
        fillInfoViews();
        updateAddress();
        // When the start location already has an address and a description, the first camera
        // change skips scheduling a reverse geocode; onInitMap still calls onSetPlace directly for
        // the start point.
        if (!TextUtils.isEmpty(string)) {
            geoCoderDisabled = !(TextUtils.isEmpty(extendedLocation.description));
        }
        // Moves focus to the root view so none of the number fields starts out focused.
        rootView.requestFocus();
        initMap();

        // Routes permission outcomes to onLocationAllowed, onLocationDenied and
        // onLocationDeniedForever.
        setOnLocationAllowedListener(this);
    }

    /**
     * One listener instance serves all three number fields, so a send action from any of them
     * triggers the same update and lookup.
     */
    private void addListenersToInputFields() {
        LocationEditorActionListener locationEditorActionListener = new LocationEditorActionListener();
        mHouseNumber.setOnEditorActionListener(locationEditorActionListener);
        mBlockNumber.setOnEditorActionListener(locationEditorActionListener);
        mBuilding.setOnEditorActionListener(locationEditorActionListener);
    }

    /**
     * Handles only the IME send action. The house number is written into the location details, and
     * findLocation then reads block and building straight from their fields.
     */
    private class LocationEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {

            if (actionId == EditorInfo.IME_ACTION_SEND) {
                rootView.requestFocus();
                LocationActivity activity = RealtyChooseLocationActivity.this;
                // Existing details are copied part by part with only the house number replaced.
                // Without details, a new AddressDetails holding only the house number is built.
                if (activity.extendedLocation.details != null) {
                    AddressDetails details = activity.extendedLocation.details;
                    activity.extendedLocation = activity.extendedLocation.copy(new AddressDetails(
                            details.street,
                            details.admin,
                            details.subAdmin,
                            details.country,
                            details.route,
                            mHouseNumber.getText().toString()
                    ));
                } else {
                    activity.extendedLocation = activity.extendedLocation.copy(
                            new AddressDetails(mHouseNumber.getText().toString(), null));
                }
                hideSoftKeyboard();
                findLocation();
                // Consuming the send action stops the default editor handling; any other action
                // returns false and keeps the default behaviour.
                return true;
            }
            return false;
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Picker mode returns the current location as RESULT_OK. While a reverse geocode is
        // pending the press is ignored entirely, so the user has to press again once it finishes.
        if(mItems == null) {
            if (!mLocationRequesting) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_LOCATION, extendedLocation);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // Form mode uses the default back behaviour and sets no result here.
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request code 500 carries the location chosen in LocationSearchActivity. data is
            // dereferenced without a check, so a RESULT_OK reply must carry an intent.
            if (requestCode == 500) {
                extendedLocation = data.getParcelableExtra(LocationSearchActivity.EXTRA_LOCATION);
                if (googleMap != null) {
                    // moveCamera jumps without animation, and zoom depends on whether the location
                    // is the default one. The camera change it causes schedules a reverse geocode
                    // one second later, unless geoCoderDisabled is set.
                    moveCameraToDefault(extendedLocation);
                }

                fillInfoViews();
                mStreet.setText(ExtendedLocationKt.getAddressString(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(extendedLocation), false));
            } else if (requestCode == 300) {
                mItems = data.getParcelableArrayListExtra(SubwayActivity.EXTRA_ITEMS);
                returnResult();
            }
        }

    }

    /**
     * Focus is parked on the pin image so no text field keeps it.
     */
    private void clearAutocompleteFocus() {
        pinImageView.requestFocus();
    }

    //----google maps---
    @Override
    protected void onInitMap() {
        // The built-in my-location button, zoom controls and rotation are turned off; the screen
        // supplies its own my-location button.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.setOnCameraChangeListener(this);
        googleMap.setOnMapClickListener(this);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        });
        builder.addOnConnectionFailedListener(result -> showToast(R.string.connect_to_google_play_services_unsucsessful));

        // The start point is animated to with isMyLocation true, so the first successful reverse
        // geocode also becomes mCurrentLocation. onSetPlace runs at once rather than waiting for
        // the one-second debounce.
        LatLng latLng = new LatLng(extendedLocation.lat, extendedLocation.lng);
        animateCameraTo(latLng, true);
        onSetPlace(latLng);
    }

    private void moveCameraToDefault(ExtendedLocation extendedLocation) {
        // Zoom 1 shows a wide overview for a default location, and 17 shows street level for a
        // real one.
        int zoom = extendedLocation.isDefault() ? 1 : 17;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(extendedLocation.lat, extendedLocation.lng), zoom));
    }

    /**
     * Animates to zoom 17 over 400 ms. The flag is stored before the animation starts, so the
     * reverse geocode triggered by the resulting camera change sees it.
     */
    private void animateCameraTo(LatLng position, boolean isMyLocation) {
        mIsMyLocation = isMyLocation;
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0F),
                400, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled animation re-enables geocoding, so a skip flag left over
                        // from onCreate cannot swallow the next camera change.
                        geoCoderDisabled = false;
                    }
                });
    }

    /**
     * Builds the result for the dynamic form: close icon, root flag, category title and slugs, and
     * the updated items. It ends with RESULT_OK and finishes the activity.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra(DynamicActivity.EXTRA_HOME_BUTTON_RESOURCE, R.drawable.ic_close_accent_24dp);
        intent.putExtra(DynamicActivity.EXTRA_IS_ROOT, true);
        intent.putExtra(DynamicActivity.EXTRA_TITLE, mCategoryTitle);
        intent.putExtra(DynamicActivity.EXTRA_CATEGORY_SLUG, mCategorySlug);
        intent.putExtra(DynamicActivity.EXTRA_SUB_CATEGORY_SLUG, mSubCategorySlug);
        intent.putExtra(DynamicActivity.EXTRA_EXISTING_ITEMS, (ArrayList<? extends Parcelable>) mItems);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void pickMyLocation(View view) {
        // Acts only when the map is ready and the base-class permission check returns true. The
        // view argument is not read, which is why onResume can pass null.
        if (googleMap != null && getLocationPermissionsWithoutSettings(true)) {
            onLocationAllow();
        }
    }

    //onclicks
    void onAddressContainerClick() {
        // Opens the search screen with the my-location snapshot and the current location; its
        // result arrives in onActivityResult under request code 500. If no my-location geocode has
        // succeeded yet, it logs the error and shows a toast instead.
        if(extendedLocation != null) {
            //open LocationSearchActivity in order to change address
            ExtendedLocation locationSearchArg = mCurrentLocation;
            if(locationSearchArg != null) {
                LocationSearchActivity.open(this, locationSearchArg, extendedLocation);
            } else {
                Timber.e(new IllegalArgumentException("mCurrentLocation is null"));

                showToast(R.string.cant_get_address);
            }
        }

    }

    /**
     * Tapping anywhere on a row's wrapper focuses that row's field and opens the keyboard, and the
     * block and building rows below do the same.
     */
    void onHouseContainerClick() {
        mHouseNumber.requestFocusFromTouch();
        showSoftKeyboard(mHouseNumber);
    }

    void onBlockContainerClick() {
        mBlockNumber.requestFocusFromTouch();
        showSoftKeyboard(mBlockNumber);
    }

    void onBuildingContainerClick() {
        mBuilding.requestFocusFromTouch();
        showSoftKeyboard(mBuilding);
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume; clearing the flag first limits the retry to one per trip
        // to the settings screen.
        if (settingsOpened) {
            settingsOpened = false;
            pickMyLocation(null);
        }
        super.onResume();
    }

    @Override
    public void onMapClick(LatLng latLng) {

        // A tapped point is no longer the device location; the camera move that follows starts the
        // reverse geocode through onCameraChange.
        if (extendedLocation != null) {
            extendedLocation.isMyLocation = false;
        }

        animateCameraTo(latLng, false);
    }

    /**
     * Reverse-geocodes a point on a worker thread and handles the result on the main thread. It
     * carries over the isMyLocation flag from the previous location. On success, fillInfoViews and
     * updateAddress consume the new location. On error, a toast is shown and the location falls
     * back to bare coordinates with an empty description, without refreshing the views.
     */
    public void onSetPlace(LatLng latLng) {
        ExtendedLocation l = new ExtendedLocation(latLng.latitude, latLng.longitude);
        if (extendedLocation != null) {
            l.isMyLocation = extendedLocation.isMyLocation;
        }
        mLocationRequesting = true;
        addDisposable("location_by_geo", geoCoderInteractor.locationByGeo(l)
                .subscribeOn(sf.getWork())
                .observeOn(sf.getMain())
                .subscribe(location -> {
            extendedLocation = location;
            // Only the first result after a my-location animation is kept in mCurrentLocation.
            // Clearing the flag stops later map moves from overwriting it.
            if(mIsMyLocation) {
                //we shouldn't override this, because we need MY location once
                //user clicks on my location button.
                mCurrentLocation = extendedLocation;
                mIsMyLocation = false;
            }
            fillInfoViews();
            updateAddress();
            mLocationRequesting = false;
        }, throwable -> {
            showToast(R.string.cant_get_address);
            extendedLocation = new ExtendedLocation(latLng.latitude, latLng.longitude);
            extendedLocation.description = "";
            mLocationRequesting = false;
        }));
    }

    /**
     * Updates coordinates and description in the first item that is an AddressItem with slug
     * "address", then stops. It does nothing when there are no items.
     */
    private void updateAddress() {
        if (mItems != null && !mItems.isEmpty()) {
            for (AbsDynamicItem item : mItems) {
                if (item instanceof AddressItem && TextUtils.equals(item.getSlug(), "address")) {
                    AddressItem addressItem = (AddressItem) item;
                    addressItem.setLongitude(extendedLocation.lng);
                    addressItem.setLatitude(extendedLocation.lat);
                    addressItem.setContent(extendedLocation.description);
                    break;
                }
            }
        }
    }

    /**
     * Refreshes only the street line and the house field. Missing details clear the house field,
     * and the block and building fields are left as typed.
     */
    private void fillInfoViews() {
            mStreet.setText(getAddress());

        AddressDetails addressDetail = extendedLocation.details;
        fillEditText(mHouseNumber, (addressDetail != null) ? addressDetail.streetNumber : null);
    }

    /**
     * Joins locality and street with a comma. For example, locality "Springfield" and street "Main
     * St" give "Springfield, Main St"; if only one part is present the result has no comma, and
     * with neither it is an empty string.
     */
    private String getAddress() {
        StringBuilder address = new StringBuilder();
        final AddressDetails recognizedLocation = extendedLocation.details;
        if (!TextUtils.isEmpty(extendedLocation.locality)) address.append(extendedLocation.locality);
        if (recognizedLocation != null && !TextUtils.isEmpty(recognizedLocation.street)) {
            if (address.length() > 0) address.append(", ");
            address.append(recognizedLocation.street);
        }
        return address.toString();
    }

    private void fillEditText(EditText editText, String text) {
        editText.setText(text);
        // Places the cursor after the new text so further typing appends to it.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Debounces reverse geocoding. Every camera change removes the pending message 1354 and
     * reposts it with a one-second delay. During a drag that fires at 0, 300 and 700 ms, only the
     * message from 700 ms survives, and onSetPlace runs once at about 1700 ms.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        lastMapTarget = cameraPosition.target;
        if (!geoCoderDisabled) {
            handler.removeMessages(1354);
            handler.sendMessageDelayed(handler.obtainMessage(1354, cameraPosition.target), 1000);
        } else geoCoderDisabled = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        // Returning false leaves the touch event to the other handlers.
        return false;
    }

    /**
     * Any drag hides the keyboard and clears field focus. A move whose camera target differs from
     * the last recorded one also marks the location as no longer the device position.
     */
    @Override
    public void onDrag(MotionEvent event) {
        super.onDrag(event);

        rootView.requestFocus();
        hideSoftKeyboard();

        if (event.getAction() == MotionEvent.ACTION_MOVE && googleMap != null) {
            if (!googleMap.getCameraPosition().target.equals(lastMapTarget)
                    && extendedLocation != null) {
                extendedLocation.isMyLocation = false;
            }
        }
    }

    //geo settings
    @Override
    protected void onLocationAllow() {
        // With permission granted, the device location setting decides between fetching the
        // position and offering the settings screen.
        if (isSettingsEnabled()) {
            onGeoSettingsOn();
        } else {
            onGeoSettingsOff();
        }
    }

    private void onLocationDeny() {

    }

    private void onLocationDenyForever() {
        // After a permanent denial, the app settings are the only way to grant permission again.
        showLocationDeniedForeverAlertDialog();
    }

    /**
     * Offers the system location settings; accepting goes through moveToGeoSettings, so the
     * location request is retried on return.
     */
    private void showGeoSettingsOffAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        alertDialogBuilder.setTitle(R.string.geo_settings_is_off);
        alertDialogBuilder.setMessage(R.string.turn_geo_on);
        alertDialogBuilder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
            moveToGeoSettings();
            dialog.dismiss();
        });

        alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        alertDialogBuilder.create().show();
    }

    private void showLocationDeniedForeverAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        alertDialogBuilder.setTitle(R.string.location_permission_is_denied);
        alertDialogBuilder.setMessage(R.string.location_permission_deny_forever);
        alertDialogBuilder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
            openAppSettings();
            dialog.dismiss();
        });

        alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        alertDialogBuilder.create().show();
    }

    /**
     * The flag must be set before leaving the screen; onResume reads it to call pickMyLocation
     * again.
     */
    private void moveToGeoSettings() {
        settingsOpened = true;
        com.selmetec.youla.utils.ktx.ActivitysKt.openLocationSettingsForResult(this);
    }

    /**
     * Requests the current device position. On success it hides the keyboard, marks the location
     * as the user's own and animates there with isMyLocation true. The reverse geocode that
     * follows therefore also fills mCurrentLocation. The success callback's interface expects a
     * return value, hence the null. Errors are logged and shown as a toast.
     */
    private void onGeoSettingsOn() {
        addDisposable("geo", locationManager
                .getCurrentLocation(true)
                .compose(SchedulersTransformer.observable2())
                .subscribe(result ->
                result.doOnSuccess(l -> {
            ExtendedLocation location = com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toEntityLocation(l.getLocation());

            hideSoftKeyboard();
            clearAutocompleteFocus();

            // extendedLocation is dereferenced here, so it must be non-null whenever a position
            // arrives.
            if (!extendedLocation.isMyLocation) {
                extendedLocation.isMyLocation = true;
            }

            if (googleMap != null) {
                animateCameraTo(new LatLng(location.lat, location.lng), true);
            } else {
                Timber.e(new NullPointerException("try to animate on location changes"));
            }
            return null;
        }), (Throwable t) -> {
            Timber.e(t);
            showToast(R.string.cant_get_address);
        }));
    }

    private void onGeoSettingsOff() {
        showGeoSettingsOffAlertDialog();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The next action always reports itself handled, online or not. Offline it only shows a
        // snackbar; online it stores the location in the repository before loading subways.
        if(menuItem.getItemId() == R.id.action_next) {
            if(NetworkUtils.isOnline(this)) {
                if (extendedLocation != null) {
                    productLocationRepository.setProductLocation(
                            com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(extendedLocation));
                    loadSubways();
                }
            } else {
                showSnackBar(getString(R.string.no_connection_error), findViewById(android.R.id.content), null, Snackbar.LENGTH_LONG);
            }

            return true;
        }

        return false;
    }

    /**
     * Shows a full-screen loader, which doOnEach hides on the first event of any kind: item, error
     * or completion. When the stream completes, an empty or missing subway list returns the items
     * directly; otherwise SubwayActivity opens with the items and subways.
     */
    private void loadSubways() {
        FieldSchemaRxLoader transformer = new FieldSchemaRxLoader(this, 12, categoryInteractor);
        showFullScreenLoading();
        addDisposable("getSubwayItems", transformer.getSubwayItems(this, mItems, extendedLocation.lat, extendedLocation.lng)
                .compose(SchedulersTransformer.observable())
                .doOnEach(event -> hideFullScreenLoading())
                .subscribe(subwayItems -> mSubwayItems = subwayItems,
                        this::showError,
                        () -> {
                            if (mSubwayItems == null || mSubwayItems.isEmpty())
                                returnResult();
                            else
                                SubwayActivity.open(this, mItems, mSubwayItems, true);
                        }));
    }

    /**
     * The three permission callbacks below forward to the private handlers, so the my-location
     * button and this listener share one path.
     */
    @Override
    public void onLocationAllowed() {
        onLocationAllow();
    }

    @Override
    public void onLocationDenied() {
        onLocationDeny();
    }

    @Override
    public void onLocationDeniedForever() {
        onLocationDenyForever();
    }

    @Override
    public void onDropdownHide() {
    }

    @Override
    public void onDropdownShow() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The snackbar's action calls loadSubways again, so the user can retry after a server error.
     */
    private void showError(Throwable throwable) {
        throwable.printStackTrace();
        showSnackBar(getString(R.string.server_runtime_error), findViewById(android.R.id.content), v -> loadSubways(), Snackbar.LENGTH_LONG);
    }

    /**
     * Forward-geocodes the typed house, block and building together with the current location,
     * assembled by AddressMapper into one address. A null address means no lookup is made.
     */
    private void findLocation() {
        String block = TextViewsKt.asString(mBlockNumber);
        String house = TextViewsKt.asString(mHouseNumber);
        String building = TextViewsKt.asString(mBuilding);

        // The third address part is always passed empty.
        AddressParts addressParts = new AddressParts(house, block, "", building);
        String fullAddress = addressMapper.fullAddress(extendedLocation, addressParts);
        if(fullAddress != null) {
            addDisposable("location_by_address", geoCoderInteractor.locationByAddress(fullAddress)
                    .subscribeOn(sf.getWork())
                    .observeOn(sf.getMain())
                    .subscribe(location -> {
                        // The geocoded result keeps the city id and my-location flag of the
                        // current location. The camera then jumps to it and the form item is
                        // updated, but the text views are not refilled.
                        location.cityId = extendedLocation.cityId;
                        location.isMyLocation = extendedLocation.isMyLocation;
                        extendedLocation = location;
                        if (googleMap != null) {
                            moveCameraToDefault(location);
                        }

                        updateAddress();
                    }, throwable -> showToast(R.string.cant_get_address)));
        }
    }
}
