/*
 * Shows delivery points as clustered markers on a Google map. The user can preview one in an info
 * bubble, pick one from a list when a cluster cannot be split by zooming, search around the map
 * centre and jump to their own location. Setup runs in a fixed chain: onActivityCreated calls
 * initMap, which swaps in a fresh WrappedMapFragment and waits for the map asynchronously, and
 * onInitMap then configures clustering and listeners and calls initVm last, so googleMap is set
 * before any view-model stream is subscribed. From then on the activity-scoped
 * DeliveryPointViewModel drives the screen: screen data rebuilds all markers and the camera, the
 * selection stream fills the bubble, the loading stream drives the spinner and the location stream
 * moves the camera. Taps, drags and the search and choose buttons report back to the view model.
 */
package com.selmetec.youla.fragments.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.DelivetyPointDialogAdapter;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.fragments.map.WrappedMapFragment;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.map.YClusterOptionsProvider;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.delivery.DeliveryPoint;
import com.selmetec.youla.models.delivery.DeliveryPointScreenData;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.utils.LatLngUtils;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.utils.ktx.ContextKt;
import com.selmetec.youla.utils.ktx.FragmentKt;
import com.selmetec.youla.views.MapWrapperLayout;
import com.selmetec.youla.vm.DeliveryPointViewModel;
import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import kotlin.Pair;

public class MapDeliveryPointFragment extends YFragment implements
		MapWrapperLayout.OnDragListener,
		GoogleMap.OnMarkerClickListener,
		GoogleMap.OnMapClickListener,
		View.OnTouchListener,
		YActivity.onLocationAllowedListener, Injectable {

	private DeliveryPointViewModel viewModel;
	protected GoogleMap googleMap;

	@Inject ViewModelFactory<DeliveryPointViewModel> viewModelFactory;
	@Inject ImageLoaderProvider imageLoader;

	private Context context;

	/**
	 * Set VISIBLE when a point is selected and INVISIBLE on reset; its measured height also shifts
	 * the camera in selectDeliveryPoint.
	 */
	private View infoBubbleView;
	private View touchMapFrameLayout;
	private ImageView deliveryPointImageView;
	private TextView pointNameTextView;
	private TextView pointAddressTextView;
	private TextView pointWorktimeTextView;
	private TextView deliveryPriceView;
	private Button searchDistrictButton;
	/**
	 * Set only by moveToGeoSettings just before the location settings screen opens; onResume
	 * consumes it once to retry moveToMyLocation on return.
	 */
	private boolean settingsOpened;

	private SwipeRefreshLayout swipeRefreshLayout;

	/** The fragment takes no arguments; the delivery points pager makes its map page here. */
	public static MapDeliveryPointFragment getInstance() {
		return new MapDeliveryPointFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_map_delivery_point, container, false);
		infoBubbleView = view.findViewById(R.id.info_bubble_view);
		touchMapFrameLayout = view.findViewById(R.id.touch_map_frame_layout);
		pointNameTextView = view.findViewById(R.id.point_name_text_view);
		pointAddressTextView = view.findViewById(R.id.point_address_text_view);
		pointWorktimeTextView = view.findViewById(R.id.point_worktime_text_view);
		searchDistrictButton = view.findViewById(R.id.search_district_button);
		swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
		deliveryPointImageView = view.findViewById(R.id.delivery_point_image_view);
		deliveryPriceView = view.findViewById(R.id.delivery_price_view);
		view.findViewById(R.id.my_location_button).setOnClickListener(v -> moveToMyLocation());
		view.findViewById(R.id.choose_delivery_point_button).setOnClickListener(v -> viewModel.choosePreviewedPoint());
		context = getContext();

		// Sends the camera centre, not the user's location, as the search point, then fades the
		// button out.
		searchDistrictButton.setOnClickListener(v -> {
			viewModel.onSearchClick(googleMap.getCameraPosition().target);
			animateSearchButton(false);
		});

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The pull gesture is turned off, so the layout works only as a loading indicator driven
		// by setLoading.
		swipeRefreshLayout.setEnabled(false);
		swipeRefreshLayout.setColorSchemeResources(R.color.accent);

		initMap();
	}

	private void initVm() {
		// Scoped to the activity, so fragments of the same activity share this view model
		// instance.
		viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(DeliveryPointViewModel.class);
		addDisposable(viewModel.screenDataObservable().subscribe(this::setScreenData));
		addDisposable(viewModel.loadingObservable().subscribe(this::setLoading));
		addDisposable(viewModel.locationObservable().subscribe(this::onLocationChanged));
		addDisposable(viewModel.selectObservable().subscribe(this::selectDeliveryPoint));
	}

	/**
	 * Hides any preview and removes every marker, then adds markers as the stream emits them. If
	 * several pairs are flagged as selected, the last one wins. Once the stream completes, a
	 * visible selected marker gets an instant fit to all markers, then the camera jumps to it at
	 * the lowest zoom where it is not clustered and it is selected through the normal tap path.
	 * Otherwise the view animates to fit all markers.
	 */
	@SuppressLint("CheckResult")
	private void setScreenData(DeliveryPointScreenData deliveryPointScreenData) {
		resetSelection();
		googleMap.clear();
		// The subscriber lambdas cannot assign a local variable, so the selected marker is kept in
		// a mutable holder.
		AtomicReference<Marker> selected = new AtomicReference<>();
		addDisposable("markers", deliveryPointScreenData
				.asMarkersObservable()
				.subscribe(markerSelectablePair -> {
			Marker marker = googleMap.addMarker(markerSelectablePair.getFirst());
			if(markerSelectablePair.getSecond()) {
				selected.set(marker);
			}
		}, throwable -> {}, () -> {
			Marker selectedMarker = selected.get();
			if(selectedMarker != null && selectedMarker.isVisible()) {
				fitViewToAllMarkers(false);
				float zoom = googleMap.getMinZoomLevelNotClustered(selectedMarker);
				CameraUpdate update = CameraUpdateFactory.newLatLngZoom(selectedMarker.getPosition(), zoom);
				googleMap.moveCamera(update);
				// Reuses the tap handler, so a non-cluster marker goes through
				// viewModel.onMarkerClick just as a user tap would.
				onMarkerClick(selectedMarker);
			} else {
				fitViewToAllMarkers(true);
			}
		}));
	}

	private void setLoading(YUIEvent.Loading loading) {
		swipeRefreshLayout.setRefreshing(loading.isLoading());
	}

	@Override
	public void onResume() {
		// The flag is cleared before the retry, so returning from settings triggers at most one
		// location attempt.
		if(settingsOpened) {
			settingsOpened = false;
			moveToMyLocation();
		}
		super.onResume();
	}

	/**
	 * Does nothing without a YActivity. Any map fragment left under the same tag is removed first,
	 * and both transactions use commitNow, so the new fragment is attached synchronously and the
	 * tag lookup right after finds it. If the async callback delivers null, onInitMap never runs
	 * and the view model is never subscribed.
	 */
	private void initMap() {
		if (getYActivity() == null) {
			return;
		}
		FragmentManager fragmentManager = getChildFragmentManager();
		WrappedMapFragment oldFragment = (WrappedMapFragment) fragmentManager.findFragmentByTag("map_tag");
		if (oldFragment != null) {
			FragmentTransaction clearTransaction = fragmentManager.beginTransaction();
			clearTransaction.remove(oldFragment);
			clearTransaction.commitNow();
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		WrappedMapFragment mapFragment = new WrappedMapFragment();
		transaction.replace(R.id.map_holder, mapFragment, "map_tag");
		transaction.commitNow();
		mapFragment = (WrappedMapFragment) fragmentManager.findFragmentByTag("map_tag");
		mapFragment.setOnDragListener(this);
		mapFragment.getExtendedMapAsync(googleMap -> {
			if(googleMap != null) {
				this.googleMap = googleMap;
				onInitMap();
			}
		});
	}

	/**
	 * The fragment has its own my-location button wired to moveToMyLocation, so the map's built-in
	 * controls are switched off. Clusters use the 128 size setting with icons from
	 * YClusterOptionsProvider. The my-location layer is enabled up front only when ContextKt
	 * reports location enabled.
	 */
	private void onInitMap() {
		googleMap.getUiSettings().setMyLocationButtonEnabled(false);
		googleMap.getUiSettings().setZoomControlsEnabled(false);
		googleMap.getUiSettings().setRotateGesturesEnabled(false);
		googleMap.getUiSettings().setMapToolbarEnabled(false);
		ClusteringSettings clusteringSettings = new ClusteringSettings();
		clusteringSettings.addMarkersDynamically(true);
		clusteringSettings.clusterSize(128);
		clusteringSettings.clusterOptionsProvider(new YClusterOptionsProvider(context));
		clusteringSettings.enabled(true);
		googleMap.setClustering(clusteringSettings);
		googleMap.setOnMarkerClickListener(this);
		googleMap.setOnMapClickListener(this);
		touchMapFrameLayout.setOnTouchListener(this);

		if (ContextKt.isLocationEnabled(getContext())) {
			googleMap.setMyLocationEnabled(true);
		}

		initVm();
	}

	/**
	 * Nothing happens for an empty list, and in that case the callback is never invoked. The
	 * bounds cover every marker position plus whatever LatLngUtils adds, with 48 dp of padding. An
	 * animated move lasts 1000 ms and reports to the given callback, which may be null.
	 */
	@SuppressLint("MissingPermission")
	private void fitViewToMarkers(List<Marker> markers, boolean animate, GoogleMap.CancelableCallback cancelableCallback) {
		if (markers.size() > 0) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (Marker marker : markers) {
				builder.include(marker.getPosition());
			}
			LatLngUtils latLngUtils = new LatLngUtils();
			latLngUtils.addExtraPointIfNeed(3100.0, builder);

			int padding = ScreenUtils.dpToPx(48);

			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
			if (getView().getHeight() > 0) {
				if (animate) {
					googleMap.animateCamera(cu, 1000, cancelableCallback);
				} else {
					googleMap.moveCamera(cu);
				}
			} else {
				// the map is not laid out yet, bounds can be applied only after it loads
				if (animate) {
					googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(cu, 1000, cancelableCallback));
				} else {
					googleMap.setOnMapLoadedCallback(() -> googleMap.moveCamera(cu));
				}
			}
		}
	}

	/**
	 * Covers every marker currently on the map, with no completion callback.
	 */
	public void fitViewToAllMarkers(boolean animate) {
		fitViewToMarkers(googleMap.getMarkers(), animate, null);
	}

	/**
	 * The pair's Delivery supplies the price and the marker's data must be a DeliveryPoint. The
	 * camera move is posted so it runs after the bubble has laid out its new texts. It shifts the
	 * target down by half the bubble height. For example, with a 200 px bubble and the marker at
	 * screen y 500, the new centre is y 600, leaving the marker 100 px above centre.
	 */
	private void selectDeliveryPoint(Pair<Delivery, Marker> deliverySelectedPoint) {
		final Marker marker = deliverySelectedPoint.getSecond();
		final DeliveryPoint deliveryPoint = (DeliveryPoint) marker.getData();

		Runnable moveCamera = () -> {
			Projection projection = googleMap.getProjection();
			int bubbleHeight = infoBubbleView.getHeight();

			Point point = projection.toScreenLocation(marker.getPosition());
			point.y += bubbleHeight / 2;

			LatLng target = projection.fromScreenLocation(point);

			CameraUpdate cu = CameraUpdateFactory.newLatLng(target);
			googleMap.animateCamera(cu, 1000, null);
		};
		int price = deliverySelectedPoint.getFirst().getPrice();
		String priceString = getString(R.string.delivery_map, TypeFormatter.formatCost(context, price));
		deliveryPriceView.setText(priceString);
		pointNameTextView.setText(deliveryPoint.getName());
		pointAddressTextView.setText(deliveryPoint.getLocation().description);
		pointWorktimeTextView.setText(deliveryPoint.getWorktime());

		infoBubbleView.post(moveCamera);
		infoBubbleView.setVisibility(View.VISIBLE);

		String imageUrl = deliveryPoint.getImageUrl();
		imageLoader.loadImageAllSmallCorners(deliveryPointImageView, imageUrl);
	}

	/**
	 * INVISIBLE rather than GONE keeps the bubble's layout size, so its height stays measurable
	 * for the next selection.
	 */
	private void resetSelection() {
		viewModel.cancelPreview();
		infoBubbleView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Stops at the first sub-marker whose getMinZoomLevelNotClustered is finite. If every value is
	 * infinite, the cluster counts as not openable.
	 */
	private boolean isOpenableCluster(Marker marker) {
		boolean isOpenableCluster = false;
		for (Marker subMarker : marker.getMarkers()) {
			if (!Float.isInfinite(googleMap.getMinZoomLevelNotClustered(subMarker))) {
				isOpenableCluster = true;
				break;
			}
		}
		return isOpenableCluster;
	}

	/**
	 * Zooms to the cluster's members with an animation. Only when that animation finishes, and
	 * only for a cluster that is not openable, does the list dialog appear. A cancelled animation
	 * shows nothing.
	 */
	private void openCluster(Marker marker) {
		final boolean isOpenableCluster = isOpenableCluster(marker);
		final List<Marker> markers = marker.getMarkers();
		resetSelection();
		fitViewToMarkers(marker.getMarkers(), true, new GoogleMap.CancelableCallback() {
			@Override
			public void onFinish() {
				if (!isOpenableCluster) {
					showListDialog(markers);
				}
			}

			@Override
			public void onCancel() {
				return;
			}
		});
	}

	/**
	 * Every null marker datum is removed before the adapter is built. Tapping a row passes that
	 * point to onChooseDeliveryPoint.
	 */
	private void showListDialog(List<Marker> markers) {
		List<DeliveryPoint> items = new ArrayList<>();
		for(Marker marker : markers) {
			items.add(marker.getData());
		}
		items.removeAll(Collections.singleton(null));
		final DelivetyPointDialogAdapter adapter = new DelivetyPointDialogAdapter(context, R.layout.item_delivery_point_dialog, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.YAlertDialog);
		builder.setTitle(R.string.choose_delivery_points);
		builder.setAdapter(adapter, (dialog, which) -> {
			DeliveryPoint item = adapter.getItem(which);
			if (item != null) {
				viewModel.onChooseDeliveryPoint(item);
			}
		});
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}


	/**
	 * Only move events count, so a plain tap does not trigger a search or a reset here. Each move
	 * event repeats all three calls.
	 */
	@Override
	public void onDrag(MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
			resetSelection();
			animateSearchButton(true);
			viewModel.onMapDrag();
		}
	}

	/**
	 * On show, the button is made visible before fading in. On hide, it is removed only in the end
	 * action, after the 250 ms fade has played.
	 */
	private void animateSearchButton(boolean show) {
		if (show) {
			setSearchInDistrictButtonVisibility(true);
			searchDistrictButton.animate().alpha(1).setDuration(250).start();
		} else {
			searchDistrictButton.animate().alpha(0).setDuration(250).withEndAction(() -> setSearchInDistrictButtonVisibility(false)).start();
		}
	}

	/**
	 * Returning true consumes the click, so the map does not run its default marker behaviour.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		if(marker.isCluster()) {
			openCluster(marker);
		} else {
			viewModel.onMarkerClick(marker);
		}
		return true;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		resetSelection();
	}

	/**
	 * Always false until the map is ready.
	 */
	private boolean hasLocationPermission() {
		return googleMap != null && getLocationPermissionsWithoutSettings(true);
	}

	/**
	 * When the check fails nothing happens here; the onLocationAllowed and onLocationDeniedForever
	 * callbacks reach the same paths later.
	 */
	public void moveToMyLocation() {
		if(hasLocationPermission()) {
			onLocationAllow();
		}
	}

	/**
	 * The result of getLocation comes back through locationObservable into onLocationChanged. If
	 * system location is off, a dialog offers the settings screen instead.
	 */
	@SuppressLint("MissingPermission")
	private void onLocationAllow() {
		googleMap.setMyLocationEnabled(true);
		if(ContextKt.isSystemLocationEnabled(getContext())) {
			viewModel.getLocation();
		} else {
			showGeoSettingsOffAlertDialog();
		}
	}

	private void onLocationDenyForever() {
		showLocationDeniedForeverAlertDialog();
	}

	private void showGeoSettingsOffAlertDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.YAlertDialog);
		builder.setTitle(R.string.geo_settings_is_off);
		builder.setMessage(R.string.turn_geo_on);
		builder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
			moveToGeoSettings();
			dialog.dismiss();
		});
		builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	private void showLocationDeniedForeverAlertDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.YAlertDialog);
		builder.setTitle(R.string.location_permission_is_denied);
		builder.setMessage(R.string.location_permission_deny_forever);
		builder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
			openAppSettings();
			dialog.dismiss();
		});
		builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	private void moveToGeoSettings() {
		settingsOpened = true;
		FragmentKt.openLocationSettingsForResult(this);
	}

	/**
	 * Opens this app's details page in settings. The NO_HISTORY and EXCLUDE_FROM_RECENTS flags
	 * keep that screen out of the back stack and the recents list.
	 */
	public void openAppSettings() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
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
		onLocationDenyForever();
	}

	/**
	 * A null location is ignored. The search button appears only when the 1000 ms camera animation
	 * finishes, not when it is cancelled.
	 */
	private void onLocationChanged(ExtendedLocation extendedLocation) {
		if(extendedLocation != null) {
			hideSoftKeyboard();
			CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(extendedLocation.lat, extendedLocation.lng));
			googleMap.animateCamera(update, 1000, new GoogleMap.CancelableCallback() {
				@Override
				public void onFinish() {
					animateSearchButton(true);
				}

				@Override
				public void onCancel() {

				}
			});
		}
	}

	private void setSearchInDistrictButtonVisibility(boolean visible) {
		searchDistrictButton.setVisibility(ViewUtils.getVisibility(visible));
	}

	/**
	 * Returning false leaves the touch unconsumed, so it still reaches the views below.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
