/*
 * Shows realty listings on a map with a sliding bottom panel for the products picked on it.
 * onCreate builds the layout, reuses or adds the map fragment tagged "map", and hands map events,
 * the product panel, the loading spinner and error display to a RealtyMapWrapper, which is
 * released in onDestroy. The toolbar filter item opens the filter screen for request 233; a
 * successful return sets a flag that is saved across recreation and makes leaving the screen set
 * result 111. The my-location button runs permission and settings checks, then animates the map to
 * the current location or asks the user to enable location, retrying after returning from
 * settings.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.location.common.data.model.ExtendedLocationKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.RealtyMapAdapter;
import com.selmetec.youla.adapters.viewholders.RealtyItemViewHolder;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.filters.domain.model.Filter;
import com.selmetec.youla.fragments.map.WrappedMapFragment;
import com.selmetec.youla.intent.FilterIntent;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.rxmap.MapObservableProvider;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RealtyMapActivity extends YActivity implements Toolbar.OnMenuItemClickListener, YActivity.onLocationAllowedListener, HasAndroidInjector {

	/**
	 * Assigned only after every bind call in onCreate has run; pickMyLocation checks it for null
	 * before use.
	 */
	private RealtyMapWrapper realtyMapWrapper;

	SwipeRefreshLayout swipeRefreshLayout;
	TintToolbar toolbar;
	/**
	 * Becomes true on a RESULT_OK from the filter screen and never goes back to false; it is saved
	 * in onSaveInstanceState and restored in onCreate so the 111 result survives recreation.
	 */
	private boolean filterBeenChanged = false;
	private RxLocationManager locationManager;
	/**
	 * Set just before opening location settings; onResume clears it and retries pickMyLocation
	 * once on return.
	 */
	private boolean settingsOpened;
	@Inject FilterParamsMapper filterParamsMapper;
	@Inject FavoriteManager favoriteManager;

	@Override
	@SuppressWarnings({"unckecked", "ConstantConditions"})
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_realty_map);

		toolbar = findViewById(R.id.toolbar);
		swipeRefreshLayout = findViewById(R.id.swipe_refresh);
		findViewById(R.id.myLocationButton).setOnClickListener(this::pickMyLocation);



		// The pull gesture is off, so the layout only serves as the loading indicator handed to
		// the wrapper below.
		swipeRefreshLayout.setEnabled(false);
		swipeRefreshLayout.setColorSchemeResources(R.color.accent);
		locationManager = getYApplication().getLocationManager();

		setupToolbar();

		ProductContainer container = new ProductContainer(this);

		//Find map fragment or create it
		WrappedMapFragment mapFragment = (WrappedMapFragment) getSupportFragmentManager().findFragmentByTag("map");
		// After recreation the fragment manager has already restored the tagged fragment, so it is
		// reused; adding a new one each time would stack duplicate maps in main_content.
		if (mapFragment == null){
			mapFragment = new WrappedMapFragment();
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.main_content, mapFragment, "map");
			fragmentTransaction.commit();
		}

		MapObservableProvider mapProvider = new MapObservableProvider(mapFragment);


		// Receives the same bundle that saveMapState writes into in onSaveInstanceState.
		RealtyMapWrapper realtyMapWrapper = new RealtyMapWrapper(this, savedInstanceState, filterParamsMapper);
		realtyMapWrapper.bindMapEvents(mapProvider, findViewById(R.id.releativeLayoutMap));
		realtyMapWrapper.bindProductView(container);
		realtyMapWrapper.bindLoadingView(swipeRefreshLayout);
		realtyMapWrapper.bindErrorHandler(this::displayError);
		this.realtyMapWrapper = realtyMapWrapper;

		// Only read on recreation; a fresh launch keeps the false default.
		if (savedInstanceState != null)
			filterBeenChanged = savedInstanceState.getBoolean("filter_changed_extra_key", false);

		setOnLocationAllowedListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		toolbar.tint();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Map state and the filter flag go into the bundle that onCreate reads back.
		realtyMapWrapper.saveMapState(outState);
		outState.putBoolean("filter_changed_extra_key", filterBeenChanged);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		realtyMapWrapper.release();
	}

	private void setupToolbar(){
		toolbar.setNavigationOnClickListener(v -> {
			// Code 111 tells the caller the filter changed; otherwise no result is set before
			// finishing.
			if (filterBeenChanged) setResult(111);
			finish();
		});

		// onMenuItemClick ignores the item id, so clicking this item, like any other, opens the
		// filter screen.
		toolbar.getMenu().add(0, 1455, 0, R.string.go_to_filters)
				.setIcon(R.drawable.ic_filter_24)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		toolbar.setOnMenuItemClickListener(this);

		// Without the category extra, the title from the layout stays.
		Category category = getIntent().getParcelableExtra("category_extra_25");
		if (category != null){
			toolbar.setTitle(category.getLastNotFakeChildCategory().title);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The filter screen starts from the app-wide current filter in map mode; returning false
		// reports the click as not consumed.
		Filter currentFilter = YApplication.getApplication(this).getFilterManager().getCurrentFilter();
		FilterIntent filterIntent = new FilterIntent();
		filterIntent.withFilter(currentFilter);
		filterIntent.withIsMap(true);
		filterIntent.executeForResult(this, 233);
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for request 233 counts; a cancelled filter screen leaves the flag
		// unchanged.
		if (requestCode == 233 && resultCode == RESULT_OK) filterBeenChanged = true;
	}

	@Override
	public void onBackPressed() {
		// The wrapper gets the first chance to consume back; only when it returns false does the
		// screen finish, setting 111 if filters changed.
		boolean isNeedSkip = realtyMapWrapper.onBackPressed();

		if (!isNeedSkip){
			if (filterBeenChanged) setResult(111);
			finish();
		}
	}

	public void pickMyLocation(View view){
		// Ignored until the wrapper and its map are available.
		if (realtyMapWrapper == null || realtyMapWrapper.getMap() == null) return;

		// When the check returns true the flow continues at once; results delivered later arrive
		// through the listener methods below.
		if(getLocationPermissionsWithoutSettings(true))
			onLocationAllow();
	}
	@Override
	protected void onResume() {
		// Runs before super.onResume; clearing the flag first means each trip to settings triggers
		// exactly one retry.
		if (settingsOpened) {
			settingsOpened = false;
			pickMyLocation(null);
		}
		super.onResume();
	}

	protected void onLocationAllow(){
		// Enabled location services lead to fetching the location; otherwise the user is prompted
		// to turn them on.
		if(isSettingsEnabled()) {
			onGeoSettingsOn();
		} else {
			onGeoSettingsOff();
		}
	}

	private void onLocationDeny(){
	}

	private void onLocationDenyForever(){
		showLocationDeniedForeverAlertDialog();
	}

	private void showLocationDeniedForeverAlertDialog(){
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.YAlertDialog);
		alertBuilder.setTitle(R.string.location_permission_is_denied);
		alertBuilder.setMessage(R.string.location_permission_deny_forever);
		alertBuilder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
			openAppSettings();
			dialog.dismiss();
		});
		alertBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		alertBuilder.create().show();
	}

	private void onGeoSettingsOff(){
		showGeoSettingsOffAlertDialog();
	}

	private void showGeoSettingsOffAlertDialog(){
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.YAlertDialog);
		alertBuilder.setTitle(R.string.geo_settings_is_off);
		alertBuilder.setMessage(R.string.turn_geo_on);
		alertBuilder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
			moveToGeoSettings();
			dialog.dismiss();
		});
		alertBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		alertBuilder.create().show();
	}

	private void moveToGeoSettings(){
		// Set before leaving so onResume retries the location request when the user comes back.
		settingsOpened = true;
		com.selmetec.youla.utils.ktx.ActivitysKt.openLocationSettingsForResult(this);
	}

	private void onGeoSettingsOn() {
		// No subscription is added once the activity is finishing.
		if (!isFinishing())
			addDisposable(locationManager.getCurrentLocation(true)
					.compose(SchedulersTransformer.observable2())
					.subscribe(yLocationResult -> yLocationResult.doOnSuccess(yLocation -> {
						// On success the map animates to the converted location; the lambda
						// returns null to satisfy the callback type, and errors go to the empty
						// handler.
						realtyMapWrapper.animateTo(ExtendedLocationKt.toEntityLocation(yLocation.getLocation()));
						return null;
					}), e -> {
					}));
	}

	@Override public void onLocationAllowed() {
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

	/**
	 * Bottom panel showing the products the wrapper passes in: one product uses a standalone cell,
	 * several use a horizontal snapping list. It slides with translationY and holds one favorites
	 * subscription for whichever view is visible.
	 */
	class ProductContainer implements View.OnClickListener {
		private final RealtyMapAdapter adapter;
		private final RealtyItemViewHolder singleItemHolder;
		/**
		 * Created on the first slide and reused, so a new slide can cancel the one still running.
		 */
		private ViewPropertyAnimatorCompat offsetAnimator;
		private final Interpolator INTERPOLATOR = new LinearOutSlowInInterpolator();

		ViewGroup dataContainer;
		RecyclerView productsRv;
		View myLocationFab;
		/**
		 * show disposes the previous subscription before creating a new one.
		 */
		private Disposable favoriteSubscription;
		private boolean isShown;

		ProductContainer(Activity view) {
			dataContainer = view.findViewById(R.id.data_container);
			productsRv = view.findViewById(R.id.products);
			myLocationFab = view.findViewById(R.id.myLocationButton);
			// Each slot is the screen width minus 30dp per side; on a 1080px screen at density 3
			// the margin is 90px and the slot 900px.
			int xMargin = ScreenUtils.dpToPx(30);
			int slotWidth = ScreenUtils.getScreenWidthInPixels(view) - 2 * xMargin;

			productsRv.setLayoutManager(new LinearLayoutManager(view, RecyclerView.HORIZONTAL, false));
			adapter = new RealtyMapAdapter(getLayoutInflater(), this, slotWidth);
			productsRv.setAdapter(adapter);
			productsRv.setNestedScrollingEnabled(true);
			// Settles the list with one slot centred after scrolling.
			new LinearSnapHelper().attachToRecyclerView(productsRv);

			// The standalone cell gets the same width and margins as a list slot so both modes
			// line up.
			View cellView = getLayoutInflater().inflate(R.layout.list_item_product_cell_map, dataContainer, false);
			View container = cellView.findViewById(R.id.cell_product);
			container.getLayoutParams().width = slotWidth;

			((ViewGroup.MarginLayoutParams) cellView.getLayoutParams()).leftMargin = xMargin;
			((ViewGroup.MarginLayoutParams) cellView.getLayoutParams()).rightMargin = xMargin;

			container.requestLayout();
			cellView.requestLayout();
			singleItemHolder = new RealtyItemViewHolder(cellView);
			// Starts hidden; show picks between it and the list.
			singleItemHolder.gone();
			dataContainer.addView(singleItemHolder.itemView);
		}

		@Override public void onClick(View v) {
			// Clickable views carry their ProductEntity as a tag; untagged views do nothing.
			ProductEntity productEntity = (ProductEntity) v.getTag();
			if (productEntity != null) {
				// The favorite button toggles status from the entity's current flag and logs
				// analytics; any other tagged view opens the product, but only when it has an
				// owner.
				if (v.getId() == R.id.favorite_fab) {
					favoriteManager.changeFavoriteStatus(productEntity.getId(), productEntity.isFavorite());
					AnalyticsManager.ActionAdPage.PressAddFavourite(getApplicationContext(), isAuthorised(), productEntity.getCategory(), productEntity.getSubcategory());
				} else {
					LegacyUserEntity userEntity = productEntity.getOwner();
					if (userEntity != null){
						ProductIntent productIntent = new ProductIntent();
						productIntent.withProductId(productEntity.getId());
						productIntent.withType(productEntity.getType());
						productIntent.withLinkedId(productEntity.getLinkedId());
						productIntent.withProductEntity(productEntity);
						productIntent.withOwnerId(userEntity.getId());
						productIntent.withReferrerCodeMap();
						productIntent.execute(RealtyMapActivity.this);
						// Replaces the default enter animation with top_to_bottom and no exit
						// animation.
						overridePendingTransition(R.anim.top_to_bottom, 0);
					}
				}
			}
		}

		public void show(List<ProductEntity> listEntities) {
			// Disposing the old favorites subscription first keeps a switch between single and
			// list mode from leaving two listeners.
			unsubscribe();
			myLocationFab.setVisibility(View.GONE);
			if (listEntities != null && !listEntities.isEmpty()) {
				// Exactly one product uses the standalone cell and hides the list; two or more go
				// to the adapter and hide the cell.
				if (listEntities.size() == 1) {
					singleItemHolder.bind(listEntities.get(0), this);
					productsRv.setVisibility(View.GONE);
					singleItemHolder.visible();
					animateOffset(0);
					isShown = true;
					favoriteSubscription = favoriteManager.getFavorites().observeOn(AndroidSchedulers.mainThread()).subscribe(singleItemHolder::setFavorite);
				} else {
					adapter.addProducts(listEntities);
					productsRv.setVisibility(View.VISIBLE);
					singleItemHolder.gone();
					animateOffset(0);
					isShown = true;
					favoriteSubscription = favoriteManager.getFavorites().observeOn(AndroidSchedulers.mainThread()).subscribe(adapter::updateFavorites);
				}
			} else {
				// Null or empty input slides the panel away instead.
				hide();
			}
		}

		void unsubscribe() {
			if (favoriteSubscription != null && !favoriteSubscription.isDisposed())
				favoriteSubscription.dispose();
		}

		public void hide() {
			// Moves the panel down by its own height, out of its place, and brings the location
			// button back.
			animateOffset(dataContainer.getHeight());
			isShown = false;
			myLocationFab.setVisibility(View.VISIBLE);
		}

		private void animateOffset(float offset) {
			if (offsetAnimator == null) {
				offsetAnimator = ViewCompat.animate(dataContainer);
				offsetAnimator.setDuration(220);
				offsetAnimator.setInterpolator(INTERPOLATOR);
			} else {
				// Cancelling stops a running slide so the new target animates from the current
				// position.
				offsetAnimator.cancel();
			}
			ViewPropertyAnimatorCompat anim = offsetAnimator;
			anim.translationY(offset);
			anim.start();
		}

		public int getHeight() {
			return dataContainer.getHeight();
		}

		public View getDataContainer() {
			return dataContainer;
		}

		public boolean isShown() {
			return isShown;
		}
	}
}
