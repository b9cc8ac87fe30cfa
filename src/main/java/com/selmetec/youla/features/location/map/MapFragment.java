/*
 * Lets the user pick an address on a map: the camera target is reverse-geocoded when the map goes
 * idle, and a typed search suggestion can be chosen and geocoded into a place. Arguments supply
 * the starting ExtendedLocation; onCreate derives the current location and the search adapter from
 * it, and onViewCreated then builds the pin, the map and the suggestion subscription. Geocoding
 * results arrive on the main scheduler and update selectedLocation, the search query, the pin and
 * the host title through MapFragmentCallback. The skipNextIdle flag ties a camera move made by
 * code to the next Idle event, so a chosen place is not replaced by a reverse-geocode of its own
 * coordinates.
 */
package com.selmetec.youla.features.location.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.base.map.MapView;
import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.map.model.CameraPosition;
import com.selmetec.youla.base.map.model.event.MapUiEvent;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.core.R;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.features.location.LocationFragment;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.location.common.data.model.Location;
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.geo.api.data.GeoCodingRequest;
import com.selmetec.youla.location.geo.api.data.GeoCodingRequestKt;
import com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest;
import com.selmetec.youla.location.geo.api.domain.GeoAutocompleteDelegate;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.location.geo.api.domain.Prediction;
import com.selmetec.youla.location.geo.api.presentation.PlacesAutoCompleteAdapter;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MapFragment extends LocationFragment implements Injectable {
	/**
	 * Used for the first camera placement, for subway and my-location jumps, for the failure
	 * fallbacks, and for any move made before an idle camera zoom has been recorded.
	 */
	private static final MapView.Zoom DEFAULT_ZOOM = MapView.Zoom.COMPAT;
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	MapViewFactory mapViewFactory;
	@Inject
	@PredictionGeoSuggest
	GeoSuggestLoadInteractor<List<Prediction>> suggestionLoader;
	@Inject
	GeoCoderInteractor geoCoderInteractor;
	@Inject
	GeoAutocompleteDelegate autoCompleteDelegate;

	private MapView mapView;
	private View pinView;
	/**
	 * What the pin button hands to the host; each geocoding success replaces it, and a
	 * reverse-geocode failure replaces it with bare coordinates.
	 */
	private ExtendedLocation selectedLocation;
	/**
	 * The last idle camera, or the one restored from saved state; while it is null, map clicks are
	 * ignored and moves use the default zoom.
	 */
	private CameraPosition cameraPosition;
	private PlacesAutoCompleteAdapter searchAdapter;
	private MapFragmentCallback callback;
	/**
	 * Set to true by a resolve call whose move argument is false; the next Idle event then only
	 * re-enables the pin instead of reverse-geocoding.
	 */
	private boolean skipNextIdle;
	/**
	 * Bias point for suggestion searches: it starts at the argument location and then follows each
	 * idle camera target.
	 */
	private Location currentLocation;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(com.selmetec.youla.R.layout.fragment_map, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WindowInsetsKt.applyInsets( // grant paddings for navigation panel
				view,
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getBOTTOM_ONLY()
		);
		initPinButton(view);
		initMapView();
		subscribeSearchResults();
		// selectedLocation was read in onCreate, which runs before this, so the autocomplete city
		// starts from the argument location.
		autoCompleteDelegate.setCity(selectedLocation.locality);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host receives pin and title events only if it implements MapFragmentCallback;
		// otherwise callback stays null and those calls are skipped.
		if (context instanceof MapFragmentCallback) {
			callback = (MapFragmentCallback) context;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireArguments throws when the fragment has no arguments, and the next line needs a
		// non-null location, so newInstance is the expected way to create the fragment.
		selectedLocation = requireArguments().getParcelable(LAST_SELECTED_LOCATION);
		currentLocation = new Location(selectedLocation.lat, selectedLocation.lng);
		// Restoring the idle camera lets map clicks and later moves keep the earlier zoom after
		// recreation, without waiting for a new Idle event.
		if (savedInstanceState != null) {
			cameraPosition = savedInstanceState.getParcelable(IDLE_CAMERA_POSITION);
		}
		initAutoCompleteAdapter();
	}

	@Override
	public int getTitle() {
		return com.selmetec.youla.R.string.address;
	}

	public void setSubwayLocationOnMap(SubwayItem subwayItem) {
		// Animates to the station at the default zoom without touching skipNextIdle, so unless a
		// skip is already pending, the Idle that follows reverse-geocodes the station coordinates.
		moveCamera(new Location(subwayItem.getLatitude(), subwayItem.getLongitude()), DEFAULT_ZOOM.getValue(), true);
	}

	@Nullable
	@Override
	public PlacesAutoCompleteAdapter getSearchAdapter() {
		return searchAdapter;
	}

	@Override
	public void makePlaceRequest(Prediction prediction) {
		// move is false, so skipNextIdle becomes true; selectAddresses is true, so on success the
		// camera animates onto the place and the Idle that follows is skipped instead of
		// overwriting it. Example: with an idle zoom of 15 recorded, the camera moves to the place
		// at 15, and that Idle only re-enables the pin.
		resolveLocationByRequest(
				GeoCodingRequestKt.toGeoCodingRequest(prediction),
				false,
				true
		);
	}

	@Override
	public int getSearchViewHint() {
		return R.string.location_search_hint_city;
	}

	public interface MapFragmentCallback {
		void onPinButtonClick(ExtendedLocation location);
		void onSetPlaceTitle(@NonNull CharSequence name, boolean canSelectAddresses);
	}

	private static final String IDLE_CAMERA_POSITION = "SS_IDLE_CMP";
	private static final String LAST_SELECTED_LOCATION = "SS_LOCATION";

	/**
	 * Makes the resolved location the selection and the autocomplete city, and fills the search
	 * field and the host title with its address. Idle-driven lookups pass false for move, so the
	 * camera stays where the user left it; when move is true the camera animates there, keeping
	 * the idle zoom if one is known.
	 */
	private void onGeoLocationResolved(boolean move, ExtendedLocation location) throws Exception {
		selectedLocation = location;
		autoCompleteDelegate.setCity(location.locality);
		pinView.setEnabled(true);
		if (move) {
			moveCameraToSelected(cameraPosition != null ? cameraPosition.getZoom() : Float.valueOf(DEFAULT_ZOOM.getValue()), true);
		}
		CharSequence addressString = ExtendedLocationKt.getAddressString(location, false);
		setQuery(addressString.toString());
		if (callback != null) {
			callback.onSetPlaceTitle(addressString, false);
		}
	}

	/**
	 * Keeps the raw coordinates as the selection so the pin still returns a position, clears the
	 * query, shows a toast when an activity is attached, and tells the host that addresses cannot
	 * be selected.
	 */
	private void onGeoLocationFailed(ExtendedLocation location, boolean move, Throwable throwable) throws Exception {
		selectedLocation = location;
		pinView.setEnabled(true);
		if (move) {
			moveToSelectedLocation(true);
		}
		setQuery("");
		BaseActivity activity = (BaseActivity) getActivity();
		if (activity != null) {
			activity.showToast(R.string.location_not_detected);
		}
		if (callback != null) {
			callback.onSetPlaceTitle(getString(R.string.location_cannot_select_address), true);
		}
	}

	/**
	 * Applies the same updates as a reverse-geocode success to a place chosen from the
	 * suggestions; when selectAddresses is true the camera animates to it at the idle zoom, or at
	 * the default zoom if none is known.
	 */
	private void onGeoCodingLocationResolved(boolean selectAddresses, ExtendedLocation location) throws Exception {
		selectedLocation = location;
		autoCompleteDelegate.setCity(location.locality);
		pinView.setEnabled(true);
		if (selectAddresses) {
			moveCameraToSelected(cameraPosition != null ? cameraPosition.getZoom() : Float.valueOf(DEFAULT_ZOOM.getValue()), true);
		}
		CharSequence addressString = ExtendedLocationKt.getAddressString(location, false);
		setQuery(addressString.toString());
		if (callback != null) {
			callback.onSetPlaceTitle(addressString, false);
		}
	}

	private void onGeoCodingLocationFailed(boolean selectAddresses, Throwable throwable) throws Exception {
		// This failure path keeps the previous selection, and the camera may not move, so the
		// next Idle event is not skipped.
		skipNextIdle = false;
		pinView.setEnabled(true);
		if (selectAddresses) {
			// Returns the camera to the previous selection at the default zoom.
			moveToSelectedLocation(true);
		}
		setQuery("");
		BaseActivity activity = (BaseActivity) getActivity();
		if (activity != null) {
			activity.showToast(R.string.location_not_detected);
		}
		if (callback != null) {
			callback.onSetPlaceTitle(getString(R.string.location_cannot_select_address), true);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// With the host cleared, geocoding results that arrive after detachment skip the title and
		// pin callbacks.
		callback = null;
	}

	@Override
	public void onSaveInstanceState(@NotNull Bundle outState) {
		// cameraPosition may still be null; onCreate then restores null, the same state as a first
		// launch.
		outState.putParcelable(IDLE_CAMERA_POSITION, cameraPosition);
		super.onSaveInstanceState(outState);
	}

	private void searchPlaces(String query) {
		// This call returns nothing; suggestions arrive through suggestionLoader.result(), which
		// subscribeSearchResults observes.
		suggestionLoader.search(query, currentLocation, false);
	}

	private void onPinClick(View v) {
		if (callback != null) {
			// The keyboard is hidden only when a host exists to receive the selection.
			ViewKt.hideKeyboard(pinView);
			callback.onPinButtonClick(selectedLocation);
		}
	}

	private void showSearchResults(List<Prediction> predictions) throws Exception {
		searchAdapter.setDataSet(predictions);
	}

	private void moveCamera(@NonNull Location cameraLocation, @Nullable Float zoom, boolean animated) {
		CameraPosition position = new CameraPosition(cameraLocation, zoom, animated, null);
		mapView.update(
				new MapView.PartialState.Camera(
						new MapView.Camera.Position(position, false)
				)
		);
	}

	private void moveCameraToSelected(@Nullable Float zoom, boolean animated) {
		// Does nothing when no location is selected.
		if (selectedLocation != null) {
			Location l = new Location(
					selectedLocation.lat,
					selectedLocation.lng
			);
			moveCamera(
					l,
					zoom,
					animated
			);
		}
	}

	private void moveToSelectedLocation(boolean animated) {
		// Always uses the default zoom, unlike the success paths, which keep the idle zoom.
		moveCameraToSelected(DEFAULT_ZOOM.getValue(), animated);
	}

	/**
	 * Stores the starting location under the argument key that onCreate reads back.
	 */
	public static MapFragment newInstance(ExtendedLocation location) {
		MapFragment f = new MapFragment();
		Bundle args = new Bundle();
		args.putParcelable(LAST_SELECTED_LOCATION, location);
		f.setArguments(args);
		return f;
	}

	private void resolveLocationByGeo(Location location, boolean move, boolean selectAddresses) {
		// Example: an Idle event calls this with move true, so skipNextIdle becomes false and the
		// next Idle is handled normally.
		skipNextIdle = !move;
		ExtendedLocation l = new ExtendedLocation(location.getLat(), location.getLng());
		// A default location skips the geocoder: the query is cleared and the pin enabled, and
		// selectedLocation is left unchanged.
		if (location.isDefault()) {
			setQuery("");
			pinView.setEnabled(true);
		} else {
			// The lookup runs on the work scheduler and delivers on main because the handlers
			// touch views; the selectAddresses value reaches both handlers as their move flag, and
			// the failure handler gets l, the bare coordinates, as the fallback selection.
			addDisposable(MAP_FR_LOCATION_BY_GEO_CODING_TAG,
					geoCoderInteractor.locationByGeo(l)
							.subscribeOn(schedulersFactory.getWork())
							.observeOn(schedulersFactory.getMain())
							.subscribe((extendedLocation) ->
											onGeoLocationResolved(selectAddresses, extendedLocation),
									(throwable) ->
											onGeoLocationFailed(l, selectAddresses, throwable)
							)
			);
		}
	}

	private void resolveLocationByRequest(GeoCodingRequest request, boolean move, boolean selectAddresses) {
		skipNextIdle = !move;
		// Unlike the reverse-geocode path, there is no default-location shortcut; every request
		// goes to the geocoder.
		addDisposable(
				geoCoderInteractor.locationByGeoCodingRequest(
						request
				).subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe((extendedLocation) ->
										onGeoCodingLocationResolved(selectAddresses, extendedLocation),
								(throwable) ->
										onGeoCodingLocationFailed(selectAddresses, throwable)
						)
		);
	}

	private void handleUiEvent(@NonNull MapUiEvent uiEvent) {
		// On map init, a default selection hands the camera to the device position; any other
		// selection is shown at once without animation.
		if (uiEvent instanceof MapUiEvent.Init) {
			if (selectedLocation.isDefault()) {
				mapView.update(
						new MapView.PartialState.Camera(
								new MapView.Camera.MyLocation(DEFAULT_ZOOM.getValue())
						)
				);
			} else {
				moveToSelectedLocation(false);
			}
		}
		if (uiEvent instanceof MapUiEvent.Camera.Idle) {
			// The idle camera and its target are recorded before the skip check, so later clicks,
			// zooms and searches use this position even when the lookup is skipped.
			cameraPosition = ((MapUiEvent.Camera.Idle) uiEvent).getPosition();
			currentLocation = new Location(
					cameraPosition.getTarget().getLat(),
					cameraPosition.getTarget().getLng()
			);
			if (!skipNextIdle) {
				resolveLocationByGeo(currentLocation, true, false);
			} else {
				pinView.setEnabled(true);
			}
			// Cleared on every Idle, so a skip covers exactly one Idle event.
			skipNextIdle = false;
		}
		if (uiEvent instanceof MapUiEvent.MapClick) {
			Location location =  ((MapUiEvent.MapClick) uiEvent).getLocation();
			// Clicks are ignored until an idle camera is known; after that the camera animates to
			// the clicked point at the current zoom, and any Idle that follows reverse-geocodes it
			// unless a skip is pending.
			Float zoom = cameraPosition != null ? cameraPosition.getZoom() : null;
			if (zoom != null) {
				moveCamera(location, zoom, true);
			}
		}
		if (uiEvent instanceof MapUiEvent.MyLocationClick) {
			mapView.update(
					new MapView.PartialState.Camera(
							new MapView.Camera.MyLocation(DEFAULT_ZOOM.getValue())
					)
			);
		}
	}

	private void initAutoCompleteAdapter() {
		// Typed queries go from the adapter to searchPlaces, and the results come back to the
		// adapter through showSearchResults.
		PlacesAutoCompleteAdapter.Callback callback = (query) -> searchPlaces(query);
		searchAdapter = new PlacesAutoCompleteAdapter(getContext(), callback);
	}

	private void initMapView() {
		// The map is placed in the map_container view through the child fragment manager and opens
		// on selectedLocation at the default zoom.
		mapView = mapViewFactory.createMapView(
				getChildFragmentManager(),
				com.selmetec.youla.R.id.map_container,
				new MapView.InitOptions(
						false,
						ExtendedLocationKt.toLocation(selectedLocation),
						DEFAULT_ZOOM,
						new MapView.UiSettings(
						true,
						false,
						false,
						false,
						false,
						false,
						false,
						true,
						128,
						null,
						MapView.ClusterAlgorithm.SCREEN_BASED,
						true
				)
		));
		// UI events are observed on main because handleUiEvent touches views and the fields that
		// the geocoding handlers also write.
		addDisposable(
				MAP_FR_UI_EVENT_TAG,
				mapView.getUiEvents()
				.observeOn(schedulersFactory.getMain())
				.subscribe(this::handleUiEvent)
		);
	}

	private void initPinButton(@NonNull View view) {
		pinView = view.findViewById(com.selmetec.youla.R.id.pin);
		pinView.setOnClickListener(this::onPinClick);
	}

	private void subscribeSearchResults() {
		addDisposable(
				SEARCH_RESULTS_TAG,
				suggestionLoader.result().map((result) -> {
					if (result.isSuccess()) {
						return result.data();
					} else {
						throw (Exception) result.error();
					}
				}).doOnError(this::displayError)
						.retry().subscribe(this::showSearchResults)
		);
	}

	/**
	 * Tags passed to addDisposable with the reverse-geocode, map UI and suggestion subscriptions.
	 */
	private static final String MAP_FR_LOCATION_BY_GEO_CODING_TAG = "location_by_geo";
	private static final String MAP_FR_UI_EVENT_TAG = "map_fr_ui_events";
	private static final String SEARCH_RESULTS_TAG = "search_results";
}
