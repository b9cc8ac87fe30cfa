/*
 * Lets the user pick a location on a Google map or through an address autocomplete field, and
 * returns the choice to the caller as an activity result. The inherited extendedLocation field is
 * the shared state that each path rewrites. When the camera moves, onCameraChange waits a second
 * through the handler before onSetPlace reverse-geocodes the map centre. Choosing a suggestion
 * runs setCurrentPlace, which geocodes the address forward and then moves the camera, with
 * geoCoderDisabled stopping the next reverse geocode. The my-location button goes through
 * permission and settings checks before onGeoSettingsOn moves the camera, and the done menu item
 * writes the result extras.
 */
package com.selmetec.youla.activities.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.PlacesAutoCompleteAdapter;
import com.selmetec.youla.adapters.viewholders.PlacesDescriptionVh;
import com.selmetec.youla.adapters.viewholders.PlacesPredictionVh;
import com.selmetec.youla.geo.data.model.GeoCodingRequest;
import com.selmetec.youla.geo.data.model.GeoCodingRequestKt;
import com.selmetec.youla.geo.domain.delegate.GeoAutocompleteDelegate;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.location.Location;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.DelayAutoCompleteTextView;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import timber.log.Timber;

public final class ChooseLocationActivity extends LocationActivity
		implements GoogleMap.OnMapClickListener,
		GoogleMap.OnCameraChangeListener,
		View.OnTouchListener,
		AdapterView.OnItemClickListener,
		Toolbar.OnMenuItemClickListener,
		DelayAutoCompleteTextView.DropDownListener,
		YActivity.onLocationAllowedListener,
		HasAndroidInjector {
	/**
	 * Puts the starting location under "start_location" and the mode flag under "metro_mode"; the
	 * caller later receives the result with requestCode.
	 */
	public static void start(Activity activity, ExtendedLocation location, int requestCode, boolean isMetroMode){
		activity.startActivityForResult(new Intent(activity, ChooseLocationActivity.class)
				.putExtra("start_location", location)
				.putExtra("metro_mode", isMetroMode), requestCode);
	}
	public static void start(Fragment fromFrag, Context context, ExtendedLocation location, int requestCode, boolean isMetroMode) {
		fromFrag.startActivityForResult(new Intent(context, ChooseLocationActivity.class)
				.putExtra("start_location", location)
				.putExtra("metro_mode", isMetroMode), requestCode);
	}

	/**
	 * Reads the "l_change" flag that onMenuItemClick writes; a null intent or a missing extra
	 * gives false.
	 */
	public static boolean isLocationChanged(Intent intent){
		return intent != null && intent.getBooleanExtra("l_change", false);
	}

	/**
	 * Returns the location stored under the key that onMenuItemClick writes on done, or null if
	 * there is no intent or no such extra.
	 */
	public static ExtendedLocation getLocationFromIntent(Intent data) {
		if (data != null && data.hasExtra("y_extra_key_loaction")){
			return data.getParcelableExtra("y_extra_key_loaction");
		}
		return null;
	}

	/**
	 * Back navigation returns RESULT_CANCELED with no data, so getLocationFromIntent on that
	 * result gives null.
	 */
	private View.OnClickListener backListener = view -> {
		hideSoftKeyboard();
		setResult(Activity.RESULT_CANCELED);
		finish();
	};

	// data
	private Handler handler;
	private RxLocationManager locationManager;
	/**
	 * Camera target seen by the latest onCameraChange; onDrag compares against it, so a move event
	 * that does not shift the camera does not count as a change.
	 */
	private LatLng lastMapTarget;

	@Inject
	SchedulersFactory sf;
	@Inject
	GeoCoderInteractor geoCoderInteractor;
	@Inject
	GeoAutocompleteDelegate autoCompleteDelegate;

	/**
	 * Set by the clear button so that the layout listener does not restore the old address before
	 * the keyboard opens; it is reset once the keyboard is seen.
	 */
	private boolean clearAutocomplete;
	/**
	 * Reported to the caller as "l_change".
	 */
	private boolean isLocationChanged;
	/**
	 * One-shot flag: while true, the next onCameraChange skips reverse geocoding and resets it, so
	 * a camera move caused by an address that is already known keeps that address text.
	 */
	private boolean geoCoderDisabled;

	/**
	 * Set when location settings are opened, so that onResume retries pickMyLocation after the
	 * user returns.
	 */
	private boolean settingsOpened;
	/**
	 * Full screen height, used by the layout listener to guess whether the soft keyboard is open.
	 */
	private int screenHeight;

	// views
	DelayAutoCompleteTextView autoCompleteTextView;
	ImageView pinImageView;
	ImageView clearAddressImageView;
	View rootView;
	View touchMapFrame;
	private TintToolbar toolbar;
	private PlacesAutoCompleteAdapter placesAutoCompleteAdapter;
	View dropdownAnchor;
	View dropdownBottomAnchor;
	View autocompleteSeparator;
	CardView addressCardView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_choose_location);
		autoCompleteTextView = (DelayAutoCompleteTextView) findViewById(R.id.autocomplete);
		pinImageView = (ImageView) findViewById(R.id.pin_img);
		clearAddressImageView = (ImageView) findViewById(R.id.clear_address_img);
		rootView = findViewById(R.id.root_view);
		touchMapFrame = findViewById(R.id.touch_map_frame);
		dropdownAnchor = findViewById(R.id.dropdown_anchor);
		dropdownBottomAnchor = findViewById(R.id.dropdown_bottom_anchor);
		autocompleteSeparator = findViewById(R.id.autocomplete_separator);
		addressCardView = (CardView) findViewById(R.id.address_card_view);

		// toolbar
		toolbar = (TintToolbar) findViewById(R.id.toolbar);
		findViewById(R.id.my_location_btn).setOnClickListener(this::pickMyLocation);

		setupBackButton(toolbar, backListener);
		// Must run before the try block below, which reads extendedLocation and would otherwise
		// hit a null.
		setFeatureLocationIfNeed();
		toolbar.inflateMenu(R.menu.menu_to_fix);
		toolbar.setTintNavButton(true);
		toolbar.setNavigationContentDescription(R.string.go_back);
		toolbar.tint();
		toolbar.setOnMenuItemClickListener(this);

		// location manager
		locationManager = getYApplication().getLocationManager();

		getIntent().getBooleanExtra("metro_mode", false);

		// Handler created with no looper argument, so it runs on the creating thread's looper.
		// Only messages whose obj is a LatLng are handled, and they go to onSetPlace;
		// onCameraChange posts them with what 1354.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Object obj = msg.obj;
				if (obj instanceof LatLng) {
					onSetPlace((LatLng) obj);
				}
			}
		};

		screenHeight = ScreenUtils.getScreenHeightInPixels(this);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		// Gives focus to the pin image so the address field does not start focused with the
		// keyboard open.
		clearAutocompleteFocus();
		// A NullPointerException here is only logged, and the steps of this block after the
		// failing one are skipped.
		try {
			CharSequence valueName = ExtendedLocationKt.getAddressString(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(extendedLocation), false);
			autoCompleteTextView.setText(valueName);
			autoCompleteTextView.setHint(autoCompleteDelegate.placeholder());
			autoCompleteDelegate.setCity(extendedLocation.locality);

			if (!TextUtils.isEmpty(valueName)) {
				autoCompleteTextView.setSelection(valueName.length());
				// A location that already has a description keeps its text: the first camera
				// change, caused by moveCameraToDefault, will skip the reverse geocode.
				geoCoderDisabled = !TextUtils.isEmpty(extendedLocation.description);
			}

			// Kept disabled until onInitMap enables it once the map is ready.
			disableAutocomplete();
		} catch (NullPointerException ex) {
			Timber.e(ex);
		}
		// Fills the field with the delegate's cleared text, puts the cursor at the end and opens
		// the keyboard for typing a new address.
		clearAddressImageView.setOnClickListener(view -> {
			clearAutocomplete = true;
			autoCompleteTextView.setText(autoCompleteDelegate.clearAddress());
			autoCompleteTextView.setSelection(autoCompleteTextView.getText().length());
			autoCompleteTextView.requestFocus();
			showSoftKeyboard(autoCompleteTextView);
		});

		initMap();


		setOnLocationAllowedListener(this);
	}

	/**
	 * Falls back first to the signed-in user's location when no location is set or it is the
	 * default, and then to the default instance when there is no user or the user has no location.
	 */
	private void setFeatureLocationIfNeed() {
		if(extendedLocation == null || extendedLocation.isDefault()) {
			LocalUser user = getYApplication().getAccountManager().getUser();
			extendedLocation = user != null ? user.getLocation() : null;
		}

		if(extendedLocation == null) {
			extendedLocation = ExtendedLocation.getDEFAULT_INSTANCE();
		}
	}

	/**
	 * Treats a root view shorter than 75% of the screen as "keyboard open". For example, with a
	 * 2000 px screen the threshold is 1500; a root of 1200 px gives the open branch, where the
	 * dropdown gets the gap between the two anchors, clamped at 0.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			rootView.getHeight();
			if (rootView.getHeight() < screenHeight * 0.75) {
				if (autoCompleteTextView.hasFocus()) {

					int dropdownMaxHeight = ((int) dropdownBottomAnchor.getY() - (int) dropdownAnchor.getY());
					autoCompleteTextView.setDropDownHeight(Math.max(0, dropdownMaxHeight));
					if (clearAutocomplete) {
						clearAutocomplete = false;
					}
				}
			} else {
				// Keyboard closed while the field still has focus and no clear is pending: editing
				// is dropped and the field shows the stored description again, so the typed query
				// is discarded.
				if (autoCompleteTextView.hasFocus() && !clearAutocomplete) {
					clearAutocompleteFocus();
					autoCompleteTextView.setText(extendedLocation.description);
				}
			}
		}
	};

	private void clearAutocompleteFocus() {
		pinImageView.requestFocus();
	}

	@Override
	protected void onInitMap() {
		googleMap.getUiSettings().setMyLocationButtonEnabled(false);
		googleMap.getUiSettings().setZoomControlsEnabled(false);
		googleMap.getUiSettings().setRotateGesturesEnabled(false);
		googleMap.setOnCameraChangeListener(this);
		googleMap.setOnMapClickListener(this);

		touchMapFrame.setOnTouchListener(this);

		// Positions the camera without animation; the camera change that follows reaches
		// onCameraChange.
		moveCameraToDefault(extendedLocation);
		enableAutocomplete();
		autoCompleteTextView.setOnFocusChangeListener((view, b) -> {
			// Filtering runs only while the field has focus, so text set in code does not open
			// suggestions.
			autoCompleteTextView.setFilteringEnabled(b);
		});
		autoCompleteTextView.setOnItemClickListener(this);
		autoCompleteTextView.setAutoCompleteDelay(1000);
		autoCompleteTextView.setThreshold(3);
		autoCompleteTextView.setSearchThreshold(5);

		autoCompleteTextView.setDropDownListener(this);

		// The adapter is given the current location and is updated on every camera change.
		placesAutoCompleteAdapter = new PlacesAutoCompleteAdapter(this, autoCompleteTextView, getLocation()) {
			@Override
			public PlacesPredictionVh createViewHolder(View currentItemView) {
				return new PlacesDescriptionVh(currentItemView);
			}

			@Override
			public int getItemResId() {
				return R.layout.list_item_map_dropdown;
			}
		};
		autoCompleteTextView.setAdapter(placesAutoCompleteAdapter);

		// Dropdown width is the screen width less 16 dp, converted to pixels; for example, a 360
		// dp screen gives 344 dp.
		int normalWidth = ScreenUtils.dpToPx(ScreenUtils.getScreenWidthInDp(this) - 16);
		autoCompleteTextView.setDropDownWidth(normalWidth);
		// Enter or the IME search action forces a search at once instead of waiting for the delay;
		// the handler always returns true, so every editor action is consumed.
		autoCompleteTextView.setOnEditorActionListener((TextView textView, int i, KeyEvent keyEvent) -> {
			if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (i == EditorInfo.IME_ACTION_SEARCH)) {
				autoCompleteTextView.forcePerformFiltering();
			}
			return true;
		});
	}

	private void moveCameraToDefault(ExtendedLocation extendedLocation){
		if(extendedLocation == null){
			extendedLocation = ExtendedLocation.getDEFAULT_INSTANCE();
		}

		// Zoom 1 shows the whole world for the default location; a real location gets street-level
		// zoom 13.
		int zoom = extendedLocation.isDefault() ? 1 : 13;

		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(extendedLocation.lat, extendedLocation.lng), zoom));
	}

	/**
	 * Greys out the field while a reverse geocode is expected, unless this move comes from a known
	 * address. Cancelling the 400 ms animation clears geoCoderDisabled, so the next camera change
	 * geocodes again.
	 */
	private void animateCameraTo(LatLng latLng){
		if(!geoCoderDisabled){
			disableAutocomplete();
		}

		googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), 400, new GoogleMap.CancelableCallback() {
			@Override
			public void onFinish() {

			}

			@Override
			public void onCancel() {
				geoCoderDisabled = false;
			}
		});
	}

	private Location getLocation() {
		return new Location(extendedLocation.lat, extendedLocation.lng);
	}

	/**
	 * Does nothing until the map exists and location permission is granted; the argument is not
	 * used, so onResume passes null.
	 */
	public void pickMyLocation(View view) {
		if (googleMap != null && getLocationPermissionsWithoutSettings(true)) {
			onLocationAllow();
		}
	}

	/**
	 * Returning from the location settings screen retries the my-location lookup once.
	 */
	@Override
	protected void onResume() {
		if (settingsOpened) {
			settingsOpened = false;
			pickMyLocation(null);
		}
		super.onResume();
	}

	/**
	 * Geocodes a picked suggestion forward and adopts the result. It sets geoCoderDisabled before
	 * animating, so the camera change that follows keeps the suggestion's address instead of
	 * reverse-geocoding it. On failure it shows a toast and leaves the location unchanged.
	 */
	private void setCurrentPlace(GeoCodingRequest request) {
		addDisposable(geoCoderInteractor.locationByGeoCodingRequest(request)
				.compose(SchedulersTransformer.single2())
				.subscribe(location -> {
					hideSoftKeyboard();
					clearAutocompleteFocus();
					extendedLocation = location;
					extendedLocation.isMyLocation = false;
					isLocationChanged = true;

					CharSequence locationStr = ExtendedLocationKt.getAddressString(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(extendedLocation), false);
					autoCompleteTextView.setText(locationStr);
					autoCompleteDelegate.setCity(extendedLocation.locality);
					autoCompleteTextView.setSelection(locationStr.length());
					geoCoderDisabled = true;
					animateCameraTo(new LatLng(extendedLocation.lat, extendedLocation.lng));
				}, (Throwable t) -> {
					showToast(R.string.cant_get_address);
					hideSoftKeyboard();
					clearAutocompleteFocus();
				}));
	}

	/**
	 * The field and the clear button are always switched together; while disabled, the done button
	 * does nothing.
	 */
	private void disableAutocomplete(){
		if (autoCompleteTextView.isEnabled()){
			autoCompleteTextView.setEnabled(false);
			clearAddressImageView.setEnabled(false);
		}
	}

	private void enableAutocomplete(){
		if (!autoCompleteTextView.isEnabled()) {
			autoCompleteTextView.setEnabled(true);
			clearAddressImageView.setEnabled(true);
		}
	}

	/**
	 * Only moves the camera; the new address comes from the reverse geocode that the camera change
	 * schedules.
	 */
	@Override
	public void onMapClick(LatLng latLng) {
		extendedLocation.isMyLocation = false;
		isLocationChanged = true;
		animateCameraTo(latLng);
	}

	/**
	 * Reverse-geocodes the map centre and keeps the previous isMyLocation flag. The text is
	 * replaced only when the field is not focused, so typing is never overwritten.
	 */
	public void onSetPlace(final LatLng latLng) {
		final ExtendedLocation location = new ExtendedLocation(latLng.latitude, latLng.longitude);
		location.isMyLocation = extendedLocation.isMyLocation;
		addDisposable("location_by_geo",
				geoCoderInteractor.locationByGeo(location)
						.subscribeOn(sf.getWork())
						.observeOn(sf.getMain())
						.subscribe(extendedLocation -> {
							this.extendedLocation = extendedLocation;
							final CharSequence valueName = ExtendedLocationKt.getAddressString(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(this.extendedLocation), false);

							if (!autoCompleteTextView.hasFocus()) {
								autoCompleteTextView.setText(valueName);

								autoCompleteDelegate.setCity(this.extendedLocation.locality);
								autoCompleteTextView.setSelection(valueName.length());
							}

							enableAutocomplete();
						}, (Throwable t) -> {
							showToast(R.string.cant_get_address);
							enableAutocomplete();
							autoCompleteTextView.setText("");
							extendedLocation = new ExtendedLocation(latLng.latitude, latLng.longitude);
							extendedLocation.description = "";
						}));
	}

	/**
	 * Debounces geocoding: each change removes the pending message and posts a new one one second
	 * later. For example, three changes 300 ms apart leave only the last target, which is geocoded
	 * a second after the third change. When the flag is set, the change is skipped and the flag is
	 * cleared.
	 */
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		lastMapTarget = cameraPosition.target;
		placesAutoCompleteAdapter.setLocation(new Location(lastMapTarget.latitude, lastMapTarget.longitude));
		if (!geoCoderDisabled) {
			disableAutocomplete();
			// geocode the camera target once it has stayed put for a second
			handler.removeMessages(1354);
			handler.sendMessageDelayed(handler.obtainMessage(1354, cameraPosition.target), 1000);
		} else {
			geoCoderDisabled = false;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// A press on the map while the field is focused only hides the keyboard and consumes the
		// touch; the map does not receive it.
		if(motionEvent.getAction() == MotionEvent.ACTION_DOWN && autoCompleteTextView.hasFocus()){
			hideSoftKeyboard();
			return true;
		}
		return false;
	}

	@Override
	public void onDrag(MotionEvent motionEvent) {
		super.onDrag(motionEvent);
		// Marks the location changed only when the camera has really moved away from the last
		// target reported by onCameraChange.
		if(motionEvent.getAction() == MotionEvent.ACTION_MOVE && googleMap != null
				&& !googleMap.getCameraPosition().target.equals(lastMapTarget)){
			disableAutocomplete();
			extendedLocation.isMyLocation = false;
			isLocationChanged = true;
		}

	}

	/**
	 * Permission is already granted here; the device's location setting decides between fetching a
	 * fix and showing the settings dialog.
	 */
	@Override
	protected void onLocationAllow(){
		if(isSettingsEnabled()) {
			onGeoSettingsOn();
		}else{
			onGeoSettingsOff();
		}

	}

	private void onLocationDeny(){
	}

	/**
	 * Permission was denied permanently, so the dialog offers the app's system settings instead.
	 */
	private void onLocationDenyForever(){
		showLocationDeniedForeverAlertDialog();

	}

	/**
	 * The positive button opens the device location settings through moveToGeoSettings, which arms
	 * the retry in onResume.
	 */
	private void showGeoSettingsOffAlertDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
		builder.setTitle(R.string.geo_settings_is_off);
		builder.setMessage(R.string.turn_geo_on);
		builder.setPositiveButton(R.string.go_to_settings, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				moveToGeoSettings();
				dialogInterface.dismiss();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();
			}
		});

		builder.create().show();
	}

	private void showLocationDeniedForeverAlertDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
		builder.setTitle(R.string.location_permission_is_denied);
		builder.setMessage(R.string.location_permission_deny_forever);
		builder.setPositiveButton(R.string.go_to_settings, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				openAppSettings();
				dialogInterface.dismiss();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * Sets the flag before leaving, so that onResume calls pickMyLocation again.
	 */
	private void moveToGeoSettings(){
		settingsOpened = true;
		com.selmetec.youla.utils.ktx.ActivitysKt.openLocationSettingsForResult(this);
	}

	/**
	 * Only animates the camera to the fix and raises isMyLocation; extendedLocation itself is
	 * replaced later by onSetPlace, which copies that flag. The success lambda returns null
	 * because doOnSuccess expects a function with a result.
	 */
	private void onGeoSettingsOn(){
		addDisposable("geo", locationManager.getCurrentLocation(true)
				.compose(SchedulersTransformer.observable2())
				.subscribe(response -> response.doOnSuccess(location -> {
					ExtendedLocation extendedLocation = com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toEntityLocation(location.getLocation());
					hideSoftKeyboard();
					clearAutocompleteFocus();
					if(!this.extendedLocation.isMyLocation){
						isLocationChanged = true;
						this.extendedLocation.isMyLocation = true;
					}
					animateCameraTo(new LatLng(extendedLocation.lat, extendedLocation.lng));
					return null;
				}), (Throwable t) -> {
					Timber.e(t);
					showToast(R.string.cant_get_address);
				}));
	}

	private void onGeoSettingsOff(){
		showGeoSettingsOffAlertDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Converts the tapped suggestion into a forward geocoding request.
		setCurrentPlace(GeoCodingRequestKt.toGeoCodingRequest(placesAutoCompleteAdapter.getPrediction(position)));
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		// Done counts only while the field is enabled, meaning no reverse geocode is pending, and
		// not being edited; an empty address shows a toast instead of finishing. The method always
		// returns false.
		if(menuItem.getItemId() == R.id.menu_to_fix_done_button
				&& autoCompleteTextView.isEnabled()
				&& !autoCompleteTextView.hasFocus()) {
			if(!TextUtils.isEmpty(autoCompleteTextView.getText())) {
				setResult(Activity.RESULT_OK, new Intent()
					.putExtra("y_extra_key_loaction", extendedLocation)
					.putExtra("l_change", isLocationChanged)
					.putExtra(LocationActivity.KEY_ANDROID_LOCATION_LAT, extendedLocation.lat)
					.putExtra(LocationActivity.KEY_ANDROID_LOCATION_LNG, extendedLocation.lng)
					.putExtra(LocationActivity.KEY_ANDROID_LOCATION_DESCRIPTION, extendedLocation.description));
				finish();
			}else{
				showToast(R.string.cant_get_address_please_set_other_location);
			}
		}
		return false;
	}

	/**
	 * While the dropdown is shown, the address card fills its parent and the separator appears;
	 * onDropdownHide undoes both.
	 */
	@Override
	public void onDropdownShow() {
		ViewGroup.LayoutParams param = addressCardView.getLayoutParams();
		param.height = ViewGroup.LayoutParams.MATCH_PARENT;
		addressCardView.setLayoutParams(param);
		autocompleteSeparator.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDropdownHide() {
		ViewGroup.LayoutParams param = addressCardView.getLayoutParams();
		param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		addressCardView.setLayoutParams(param);
		autocompleteSeparator.setVisibility(View.GONE);
	}

	/**
	 * Listener callbacks forward to the private handlers; a plain denial does nothing.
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
}
