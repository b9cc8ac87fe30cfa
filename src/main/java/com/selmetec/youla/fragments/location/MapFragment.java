/*
 * Lets the user choose a place on a Google map. The map centre, a tapped point, a picked
 * autocomplete prediction or the device's current position is geocoded through GeoCoderInteractor
 * into an ExtendedLocation. Camera movement is debounced by 500 ms before the centre is geocoded,
 * and each result updates mLocation, the query text, the autocomplete city and, through
 * MapFragmentCallback, the host's title. The pin is disabled while the camera moves or a lookup
 * runs, and tapping it hands mLocation to the host. mTitleSet ties a lookup to the camera move it
 * causes, so a place chosen from a prediction is not geocoded again when the camera settles on it.
 */
package com.selmetec.youla.fragments.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.adapters.SearchAutoCompleteAdapter;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.geo.data.model.GeoCodingRequest;
import com.selmetec.youla.geo.data.model.GeoCodingRequestKt;
import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.geo.domain.delegate.GeoAutocompleteDelegate;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.location.Location;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

public class MapFragment extends LocationFragment
		implements OnMapReadyCallback, GoogleMap.OnMapClickListener, 
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, Injectable {
	
	/**
	 * These injected fields are package-visible because MapFragment_MembersInjector assigns them
	 * directly; sf supplies the work and main schedulers for the coordinate lookup.
	 */
	@Inject
	SchedulersFactory sf;

	@Inject GeoCoderInteractor geoCoderInteractor;
	@Inject GeoAutocompleteDelegate autoCompleteDelegate;

	/**
	 * Starts as the location passed to newInstance and is replaced by each lookup; it must be
	 * non-null at creation, since onCreate and onViewCreated read its fields.
	 */
	private ExtendedLocation mLocation;
	private GoogleApiClient mGoogleApiClient;
	private com.google.android.gms.maps.GoogleMap mGoogleMap;
	private SearchAutoCompleteAdapter mSearchAdapter;
	private MapViewHolder mViewHolder;
	/**
	 * Holds only the debounced camera-settle task, so clearing all of its messages cancels just
	 * that task.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Set when a current-location pick was blocked by missing permission, so that
	 * onLocationGranted retries it once.
	 */
	private boolean mCurrentLocationRequesting;
	private MapFragmentCallback mCallback;
	/**
	 * true, если название места уже получено по выбранной подсказке,
	 * и следующее перемещение камеры не должно запрашивать его заново.
	 */
	private boolean mTitleSet;

	public static MapFragment newInstance(ExtendedLocation location){
		MapFragment mapFragment = new MapFragment();
		mapFragment.mLocation = location;
		return mapFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host is used as the callback only if it implements MapFragmentCallback; otherwise
		// title updates and pin clicks are dropped.
		if(context instanceof MapFragmentCallback){
			mCallback = (MapFragmentCallback) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallback = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildGoogleApiClient();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_map, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViewHolder(view);
		initMapView(savedInstanceState);
		autoCompleteDelegate.setCity(mLocation.locality);
	}

	@Override
	public void onStart() {
		super.onStart();
		mViewHolder.mMapView.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mViewHolder.mMapView.onResume();

		// The location client is connected only while the fragment is resumed, and onPause
		// disconnects it again.
		if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()){
			mGoogleApiClient.connect();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mViewHolder.mMapView.onPause();
		
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			mGoogleApiClient.stopAutoManage(getActivity());
			mGoogleApiClient.disconnect();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		mViewHolder.mMapView.onStop();
	}
	
	@Override
	public void onDestroyView() {
		// The pending settle task is cancelled before the map view is destroyed, so it cannot run
		// against a torn-down map.
		mHandler.removeCallbacksAndMessages(null);
		mViewHolder.mMapView.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mViewHolder.mMapView.onLowMemory();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The MapView state lives in its own nested bundle under "mapView", the same key that
		// initMapView reads back.
		Bundle mapViewSaveState = outState.getBundle("mapView");
		if (mapViewSaveState == null) {
			mapViewSaveState = new Bundle();
			outState.putBundle("mapView", mapViewSaveState);
		}
		mViewHolder.mMapView.onSaveInstanceState(mapViewSaveState);
	}

	private void initViewHolder(View view) {
		mViewHolder = new MapViewHolder(view);
		// The my-location button stays hidden unless location permission is already held, in which
		// case onLocationGranted shows it.
		mViewHolder.mMyLocation.hide();
		if(getLocationPermissions(true)) {
			onLocationGranted();
		}
	}

	@Override
	public SearchAutoCompleteAdapter getSearchAdapter() {
		return mSearchAdapter;
	}

	@Override
	public String getTitle() {
		return getString(R.string.address);
	}

	@Override
	public String getSearchViewHint() {
		return getString(autoCompleteDelegate.placeholder());
	}

	@Override
	public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
		mGoogleMap = googleMap;
		// The fragment's own floating button replaces the built-in my-location button, and
		// rotation is switched off.
		mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
		mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
		mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
		mGoogleMap.setOnMapClickListener(this);
		// Each move event disables the pin and restarts a 500 ms timer, so the centre is handled
		// only once the camera has been still for 500 ms; for example, a drag that sends events
		// for two seconds produces one lookup.
		mGoogleMap.setOnCameraMoveListener(() -> {
			mViewHolder.mPin.setEnabled(false);
			mHandler.removeCallbacksAndMessages(null);
			mHandler.postDelayed(() -> {
				com.google.android.gms.maps.model.CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
				if (cameraPosition != null) {
					com.google.android.gms.maps.model.LatLng latLng = cameraPosition.target;
					mSearchAdapter.setLocation(new Location(latLng.latitude, latLng.longitude));
					// Если название ещё не установлено, то делаем запрос
					if (!mTitleSet) {
						// moveCamera is false here so that the result does not animate the camera
						// and start another settle.
						getLocation(cameraPosition.target, true, false);
					} else {
						mViewHolder.mPin.setEnabled(true);
					}
				}
				// The flag is cleared after every settle, even when there is no camera position,
				// so a skip covers exactly one settle.
				mTitleSet = false;
			}, 500);
		});
		// The first positioning jumps straight to the initial location at zoom 12, without
		// animation.
		moveCameraToLocation(false);
	}

	@Override
	public void onLocationGranted() {
		mViewHolder.mMyLocation.show();
		// A pending pick is retried only when one was blocked earlier; the flag is cleared either
		// way.
		if(mCurrentLocationRequesting){
			pickCurrentLocation();
		}
		mCurrentLocationRequesting = false;
	}

	@Override
	public void onLocationDenied() {
		mViewHolder.mMyLocation.hide();
		showErrorSnackbar();
	}

	@Override
	public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
		// The current zoom is kept, and the resulting camera moves make the settle task geocode
		// the tapped point.
		com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory
				.newLatLngZoom(latLng, mGoogleMap.getCameraPosition().zoom);
		mGoogleMap.animateCamera(cameraUpdate);
	}

	@Override
	public void onConnected(Bundle bundle) {

	}

	@Override
	public void onConnectionSuspended(int cause) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	@Override
	public void makePlaceRequest(Prediction prediction) {
		// keepTitle false sets mTitleSet, so after the camera animates to the found place the
		// settle only re-enables the pin.
		getLocation(GeoCodingRequestKt.toGeoCodingRequest(prediction), false, true);
	}

	@Override
	public void onLocationChanged(android.location.Location location) {
		// keepTitle true leaves mTitleSet false, so once the camera animates to this position the
		// settle geocodes the centre once more.
		getLocation(new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude()), true, true);
	}

	@Override
	public String getClearText() {
		return autoCompleteDelegate.clearAddress();
	}

	public void setSubwayLocationOnMap(SubwayItem item){
		// mGoogleMap is set only in onMapReady, so this must be called after the map is ready; the
		// zoom is fixed at 12.
		com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory
				.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(item.getLatitude(), item.getLongitude()), 12);
		mGoogleMap.animateCamera(cameraUpdate);
	}

	private void showErrorSnackbar(){
		if(getView() != null){
			Snackbar snackbar = Snackbar.make(getView(), getString(R.string.location_permission_is_denied), Snackbar.LENGTH_LONG);
			snackbar.setAction(getString(R.string.turn_on), v -> getLocationPermissions(true));
			snackbar.show();
		}
	}

	private void moveCameraToLocation(boolean animate){
		// The default zoom is 12.
		moveCameraToLocation(12, animate);
	}

	private void moveCameraToLocation(float zoom, boolean animate){
		// With no current location the camera is left where it is.
		if(mLocation != null){
			com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory
					.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(mLocation.lat, mLocation.lng), zoom);
			if(animate){
				mGoogleMap.animateCamera(cameraUpdate);
			} else{
				mGoogleMap.moveCamera(cameraUpdate);
			}
		}
	}

	private void getLocation(com.google.android.gms.maps.model.LatLng latLng, boolean keepTitle, final boolean moveCamera) {
		// A lookup made from a fixed place (keepTitle false) marks the title as set, so the next
		// settle skips geocoding.
		mTitleSet = !keepTitle;
		ExtendedLocation extendedLocation = new ExtendedLocation(latLng.latitude, latLng.longitude);
		addDisposable("location_by_geo",
				geoCoderInteractor.locationByGeo(extendedLocation)
									.subscribeOn(sf.getWork())
									.observeOn(sf.getMain())
									.subscribe(
			location -> {
				// On success the result becomes the current place and seeds the autocomplete city;
				// the camera animates to it at the current zoom.
				mLocation = location;
				autoCompleteDelegate.setCity(location.locality);
				mViewHolder.mPin.setEnabled(true);
				if(moveCamera){
					moveCameraToLocation(mGoogleMap.getCameraPosition().zoom, true);
				}
				CharSequence addressString = ExtendedLocationKt.getAddressString(location, false);
				setQuery(addressString.toString());
				if(mCallback != null){
					mCallback.onSetPlaceTitle(addressString, false);
				}
			},
			throwable -> {
				// On failure the raw coordinates are kept as the location without an address, the
				// query is emptied and an error title is sent.
				mLocation = extendedLocation;
				mViewHolder.mPin.setEnabled(true);
				if(moveCamera){
					moveCameraToLocation(true);
				}
				setQuery("");
				BaseActivity activity = getYActivity();
				if(activity != null) {
					activity.showToast(R.string.location_not_detected);
				}
				if(mCallback != null){
					mCallback.onSetPlaceTitle(getString(R.string.address_or_subway), true);
				}
			}));
	}

	private void getLocation(GeoCodingRequest geoCodingRequest, boolean keepTitle, final boolean moveCamera) {
		mTitleSet = !keepTitle;
		addDisposable(geoCoderInteractor.locationByGeoCodingRequest(geoCodingRequest)
									.compose(SchedulersTransformer.single2())
									.subscribe(location -> {
												   mLocation = location;
												   autoCompleteDelegate.setCity(location.locality);
												   mViewHolder.mPin.setEnabled(true);
												   if(moveCamera){
													   moveCameraToLocation(mGoogleMap.getCameraPosition().zoom, true);
												   }
												   CharSequence addressString = ExtendedLocationKt.getAddressString(location, false);
												   setQuery(addressString.toString());
												   if(mCallback != null){
													   mCallback.onSetPlaceTitle(addressString, false);
												   }
											   },
											   throwable -> {
												   // Unlike the coordinate variant, a failure clears
												   // mLocation, so moveCameraToLocation below does
												   // nothing and a pin click passes null.
												   mLocation = null;
												   mViewHolder.mPin.setEnabled(true);
												   if(moveCamera){
													   moveCameraToLocation(true);
												   }
												   setQuery("");
												   BaseActivity activity = getYActivity();
												   if(activity != null) {
													   activity.showToast(R.string.location_not_detected);
												   }
												   if(mCallback != null){
													   mCallback.onSetPlaceTitle(getString(R.string.address_or_subway), true);
												   }
											   }));
	}

	private void initMapView(Bundle savedInstanceState){
		// MapView.onCreate must run before getMapAsync; onMapReady arrives later with the map.
		Bundle mapViewSaveState = savedInstanceState != null ? savedInstanceState.getBundle("mapView") : null;
		mViewHolder.mMapView.onCreate(mapViewSaveState);
		mViewHolder.mMapView.getMapAsync(this);
	}

	private void buildGoogleApiClient(){
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
		// The client is tied to the host activity with client id 0, and this fragment receives its
		// connection failures.
		builder.enableAutoManage(getActivity(), 0, this);
		builder.addConnectionCallbacks(this);
		builder.addOnConnectionFailedListener(this);
		builder.addApi(LocationServices.API);
		mGoogleApiClient = builder.build();

		// The search adapter is first seeded with the initial coordinates; each settle then
		// replaces them with the camera target.
		mSearchAdapter = new SearchAutoCompleteAdapter(getContext(), new Location(mLocation.lat, mLocation.lng));
	}

	private void pickCurrentLocation() {
		// If the client is not connected, a tap on the my-location button does nothing.
		if(mGoogleApiClient != null && mGoogleApiClient.isConnected()){
			LocationRequest mLocationRequest = new LocationRequest();
			// Only a single fix is requested, at balanced power accuracy, and it arrives in
			// onLocationChanged.
			mLocationRequest.setNumUpdates(1);
			mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
			if (getLocationPermissions(true)) {
				LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
			} else {
				// Remembered so that onLocationGranted retries once permission is
				// granted.
				mCurrentLocationRequesting = true;
			}
		}
	}

	class MapViewHolder {
		com.google.android.gms.maps.MapView mMapView;
		View mPin;
		FloatingActionButton mMyLocation;

		public MapViewHolder(View view) {
			mMyLocation = (FloatingActionButton) view.findViewById(R.id.fab_my_location);
			mMapView = (com.google.android.gms.maps.MapView) view.findViewById(R.id.mapView);
			mPin = view.findViewById(ru.albenix.amru.R.id.pin);
			mMyLocation.setOnClickListener(v -> pickCurrentLocation());
			mPin.setOnClickListener(v -> {
				// The keyboard is hidden and the current place, possibly null, is handed to the
				// host; nothing happens without a callback.
				if(mCallback != null){
					hideSoftKeyboard();
					mCallback.onPinButtonClick(mLocation);
				}
			});
		}
	}

	/**
	 * error is true when onSetPlaceTitle carries fallback text after a failed lookup.
	 */
	public interface MapFragmentCallback{
		void onPinButtonClick(ExtendedLocation result);
		void onSetPlaceTitle(CharSequence title, boolean error);
	}
}
