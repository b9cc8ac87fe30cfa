/*
 * Lets the user pick a place by typing or speaking a query and choosing an autocomplete
 * prediction, a saved recent search or the "my location" entry, then returns the choice to the
 * caller as an ExtendedLocation result. onCreate reads the starting locations from the intent,
 * builds the toolbar and recent list, creates the Google API client and autocomplete adapter, and
 * loads stored items in the background. The search view is configured whenever the options menu is
 * prepared. A chosen prediction is geocoded and saved before the result is sent, while recent and
 * my-location picks are returned at once; collapsing the search action closes the screen.
 */
package com.selmetec.youla.activities.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.RecentSearchItemAdapter;
import com.selmetec.youla.adapters.SearchAutoCompleteAdapter;
import com.selmetec.youla.fielddata.RecentSearchItem;
import com.selmetec.youla.geo.data.model.GeoCodingRequest;
import com.selmetec.youla.geo.data.model.GeoCodingRequestKt;
import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.geo.domain.delegate.GeoAutocompleteDelegate;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.loader.RecentSearchItemsLoader;
import com.selmetec.youla.location.Location;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LocationSearchActivity extends YActivity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		RecentSearchItemAdapter.OnItemClickListener,
		HasAndroidInjector {
	/**
	 * Injected fields must be set before onCreate reaches initData, which calls setCity on the
	 * delegate.
	 */
	@Inject
	GeoCoderInteractor geoCoderInteractor;
	@Inject
	GeoAutocompleteDelegate autoCompleteDelegate;

	private static final String TAG = LocationSearchActivity.class.getSimpleName();
	/**
	 * Key for both the incoming start location and the location sent back in the result intent.
	 */
	public static final String EXTRA_LOCATION = TAG + ".EXTRA.LOCATION";
	public static final String EXTRA_CURRENT_LOCATION = TAG + "EXTRA.CURRENT_LOCATION";

	private MenuItem mSearchMenuItem;
	private MenuItem mVoiceMenuItem;
	private SearchView mSearchView;

	/**
	 * Location that sendResult returns; it is replaced by fillLocation or by a geocoded location
	 * before sending.
	 */
	private ExtendedLocation mLocation;
	private ExtendedLocation mCurrentLocation;
	private RecentSearchItem recentSearchItem;

	/**
	 * Computed once in onCreate and used to decide whether the voice menu item may be shown.
	 */
	private boolean mVoiceSearchSupported;

	private SearchAutoCompleteAdapter mAdapter;
	private RecentSearchItemsLoader mLoader;
	private LocationSearchViewHolder mViewHolder;
	private RecentSearchItemAdapter mRecentSearchItemAdapter;
	private GoogleApiClient mGoogleApiClient;
	/**
	 * First entry of the loaded "my_location" list; it stays null until loading finishes, so taps
	 * on its container do nothing before then.
	 */
	private RecentSearchItem mMyLocation;

	/**
	 * Starts the screen with request code 500; on a pick the caller receives RESULT_OK with
	 * EXTRA_LOCATION.
	 */
	public static void open(
			Activity activity,
			ExtendedLocation currentLocation,
			ExtendedLocation location
	) {
		Intent startIntent = new Intent(activity, LocationSearchActivity.class);
		startIntent.putExtra(EXTRA_LOCATION, location);
		startIntent.putExtra(EXTRA_CURRENT_LOCATION, currentLocation);
		activity.startActivityForResult(startIntent, 500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Order matters: the view holder looks views up in field initializers, so the layout comes
		// first; initData sets mCurrentLocation before loadRecentSearch reads it; the view holder
		// and list adapter must exist before fillViews runs.
		setContentView(R.layout.activity_location_search);
		checkVoiceRecognitionSupport();
		initData();
		initViewHolder();
		initPlaceAPI();
		loadRecentSearch();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reconnects on every resume, because onPause disconnects the client.
		if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		}
	}

	@Override
	protected void onPause() {
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			// Drops the automatic lifecycle management set up in initPlaceAPI, so later resumes
			// depend on the manual connect above.
			mGoogleApiClient.stopAutoManage(this);
			mGoogleApiClient.disconnect();
		}
		super.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 100 is the speech request from onOptionsItemSelected; only the first
		// recognised phrase goes into the query, which is set without submitting.
		if (resultCode == RESULT_OK && requestCode == 100) {
			List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (result != null && !result.isEmpty()) {
				final String query = result.get(0);
				if (mSearchView != null) {
					mSearchView.setQuery(query, false);
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_location_search, menu);
		mSearchMenuItem = menu.findItem(R.id.menu_search);
		// Expanding is always allowed, and collapsing the search action ends the activity rather
		// than returning to a plain toolbar.
		MenuItemCompat.setOnActionExpandListener(mSearchMenuItem,
				new MenuItemCompat.OnActionExpandListener() {
					@Override
					public boolean onMenuItemActionExpand(MenuItem item) {
						return true;
					}
					@Override
					public boolean onMenuItemActionCollapse(MenuItem item) {
						finish();
						return true;
					}
				});

		mVoiceMenuItem = menu.findItem(R.id.action_search_voice);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		if (item.getItemId() == R.id.action_search_voice) {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			startActivityForResult(intent, 100);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs on every menu preparation, so the search view's listeners and starting query are
		// set again each time the menu is invalidated.
		createSearchView();
		return true;
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {

	}

	@Override
	public void onConnectionSuspended(int cause) {

	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	@Override
	public void onItemClick(int position) {
		// A recent item already carries its location, so it is returned directly without
		// geocoding.
		final RecentSearchItem locationItem = mRecentSearchItemAdapter.getItem(position);
		fillLocation(locationItem);
		sendResult();
	}

	private void checkVoiceRecognitionSupport() {
		final PackageManager pm = getPackageManager();
		final List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		// True when at least one installed activity can handle a speech recognition intent.
		mVoiceSearchSupported = activities != null && !activities.isEmpty();
	}

	private synchronized void initPlaceAPI() {
		final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
		// Auto-managed client with id 0; this activity receives connection failures and callbacks,
		// all of which are ignored.
		builder.enableAutoManage(this, 0, this);
		builder.addConnectionCallbacks(this);
		builder.addApi(LocationServices.API);

		mGoogleApiClient = builder.build();

		// The autocomplete adapter is created here with a 0.0, 0.0 location and is attached to the
		// search field in createSearchView.
		mAdapter = new SearchAutoCompleteAdapter(this, new Location(0.0, 0.0));
	}

	private void loadRecentSearch() {
		mLoader = new RecentSearchItemsLoader(this);
		// If the intent had no EXTRA_LOCATION, initData returned early and mCurrentLocation is
		// null, so an empty ExtendedLocation is passed instead.
		ExtendedLocation currentLocation = mCurrentLocation == null ? new ExtendedLocation() : mCurrentLocation;
		// Load errors are only printed, and the sections keep their layout visibility.
		addDisposable("resent_search",
				mLoader.getRecentSearchItems(currentLocation)
						.compose(SchedulersTransformer.observable())
						.subscribe(this::fillViews, Throwable::printStackTrace));
	}

	private void fillViews(Map<String, List<RecentSearchItem>> items) {
		// Both fill methods call isEmpty, so the loader's map must hold lists under both
		// "my_location" and "recent_search".
		fillMyLocation(items.get("my_location"));
		fillRecentSearch(items.get("recent_search"));
	}

	private void fillMyLocation(List<RecentSearchItem> items) {
		if (!items.isEmpty()) {
			toggleViewsVisibility(true,
					mViewHolder.mMyLocationContainer,
					mViewHolder.mMyLocationTopDivider,
					mViewHolder.mMyLocationBottomDivider,
					mViewHolder.mMyLocationTitle);
			// Only the first item is shown and kept for the my-location tap.
			mMyLocation = items.get(0);
			mViewHolder.mAddress.setText(mMyLocation.getAddress());
			mViewHolder.mLocale.setText(mMyLocation.getLocale());
		} else {
			toggleViewsVisibility(
					false,
					mViewHolder.mMyLocationContainer,
					mViewHolder.mMyLocationTopDivider,
					mViewHolder.mMyLocationBottomDivider,
					mViewHolder.mMyLocationTitle);
		}
	}

	private void fillRecentSearch(List<RecentSearchItem> items) {
		if (!items.isEmpty()) {
			toggleViewsVisibility(true,
					mViewHolder.mRecentSearchTitle,
					mViewHolder.mRecentSearchItems,
					mViewHolder.mRecentSearchDivider);
			mRecentSearchItemAdapter.update(items);
		} else {
			toggleViewsVisibility(false,
					mViewHolder.mRecentSearchTitle,
					mViewHolder.mRecentSearchItems,
					mViewHolder.mRecentSearchDivider);
		}
	}

	private void toggleViewsVisibility(boolean visible, View... views) {
		// GONE removes the views from layout, so hidden sections take no space.
		final int visibility = visible ? View.VISIBLE : View.GONE;
		for(View view : views) {
			view.setVisibility(visibility);
		}
	}

	private void initData() {
		final Intent intent = getIntent();
		// Without EXTRA_LOCATION, both locations stay null and the delegate gets no city.
		if (intent == null || !intent.hasExtra(EXTRA_LOCATION)) return;

		final ExtendedLocation location = intent.getParcelableExtra(EXTRA_LOCATION);
		final ExtendedLocation currentLocation = intent.getParcelableExtra(EXTRA_CURRENT_LOCATION);

		// A missing location or current location is replaced by an empty ExtendedLocation, so
		// later code can read their fields.
		mLocation = location != null ? location : new ExtendedLocation();
		mCurrentLocation = currentLocation == null ? new ExtendedLocation() : currentLocation;

		autoCompleteDelegate.setCity(mLocation.locality);
	}

	@SuppressLint("RestrictedApi")
	private void createSearchView() {
		final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

		// Relies on onCreateOptionsMenu having already assigned mSearchMenuItem.
		mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);

		mSearchView.setQueryHint(getString(autoCompleteDelegate.placeholder()));

		final ImageView closeButton = mSearchView.findViewById(ru.albenix.amru.R.id.search_close_btn);
		closeButton.setImageResource(R.drawable.ic_close_accent_24dp);
		// The close button sets the query to the delegate's clearAddress value instead of empty
		// text, then refocuses the field with the cursor at its end.
		closeButton.setOnClickListener(view -> {
			mSearchView.setQuery(autoCompleteDelegate.clearAddress(), false);
			final SearchView.SearchAutoComplete searchAutoComplete = mSearchView.findViewById(ru.albenix.amru.R.id.search_src_text);
			searchAutoComplete.requestFocus();
			searchAutoComplete.setSelection(mSearchView.getQuery().length());
		});
		final SearchView.SearchAutoComplete searchAutoComplete = mSearchView.findViewById(ru.albenix.amru.R.id.search_src_text);

		final View dropDownAnchor = mSearchView.findViewById(searchAutoComplete.getDropDownAnchor());
		if (dropDownAnchor != null) {
			// On each layout change of the anchor, the suggestion drop-down is widened to the full
			// display width.
			dropDownAnchor.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
				int[] locations = new int[2];
				v.getLocationOnScreen(locations);
				Rect rect = new Rect();
				Display display = getWindowManager().getDefaultDisplay();
				display.getRectSize(rect);
				searchAutoComplete.setDropDownWidth(rect.width());
			});
		}

		searchAutoComplete.setAdapter(mAdapter);
		// Picking a prediction shows its primary text without submitting, moves the cursor to the
		// start, and adds a recent item with primary and secondary text before geocoding begins.
		searchAutoComplete.setOnItemClickListener((parent, view, position, id) -> {
			hideSoftKeyboard();

			final Prediction prediction = mAdapter.getPrediction(position);
			final GeoCodingRequest.GeoProxy request = GeoCodingRequestKt.toGeoCodingRequest(prediction);

			mSearchView.setQuery(prediction.getPrimaryText(), false);
			searchAutoComplete.setSelection(0);

			recentSearchItem = new RecentSearchItem();
			recentSearchItem.setAddress(prediction.getPrimaryText());
			recentSearchItem.setLocale(prediction.getSecondaryText());
			addItem(recentSearchItem);

			// The success handler treats adapter item 0 as the entry just added: it stores the
			// coordinates there and saves a copy with the same address and locale. The result is
			// sent only after that save, and nothing is saved or sent if the adapter is empty.
			addDisposable(
					geoCoderInteractor.locationByGeoCodingRequest(request)
							.compose(SchedulersTransformer.single2())
							.subscribe(
									location -> {
										if(null == location){
											onLocationFailed();
											return;
										}
										final LatLng latLng = new LatLng(location.lat, location.lng);
										if (mRecentSearchItemAdapter.getItemCount() > 0) {
											mRecentSearchItemAdapter.updateLocation(0, latLng);
											final RecentSearchItem addedItem = mRecentSearchItemAdapter.getItem(0);
											final RecentSearchItem newItem = RecentSearchItem.from(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(location), addedItem.getAddress());
											newItem.setAddress(addedItem.getAddress());
											newItem.setLocale(addedItem.getLocale());
											addItemToDatabase(newItem, location);
										}
									},
									throwable -> {
										onLocationFailed();
									}));
		});

		// change cursor color
		try {
			// If the private field is missing or not accessible, the error is only printed and the
			// default cursor stays.
			final Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			cursorDrawableRes.setAccessible(true);
			cursorDrawableRes.set(searchAutoComplete, R.drawable.search_view_cursor);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		if (searchManager != null && mSearchView != null) {
			// Lets the search view take the full toolbar width instead of its default maximum.
			mSearchView.setMaxWidth(Integer.MAX_VALUE);
			mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
			mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String query) {
					hideSoftKeyboard();
					return true;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					if (mVoiceMenuItem != null) {
						// For example, typing "a" hides the voice item, and clearing the text
						// shows it again if a recogniser exists.
						mVoiceMenuItem.setVisible(TextUtils.isEmpty(newText) && mVoiceSearchSupported);
					}
					return true;
				}
			});
			mSearchView.setIconified(false);
			mSearchView.setIconifiedByDefault(false);
			mSearchMenuItem.expandActionView();

			// A non-default starting location with a description is prefilled and submitted, which
			// triggers onQueryTextSubmit and hides the keyboard.
			if (mLocation != null &&
					!TextUtils.isEmpty(mLocation.description) &&
					!mLocation.isDefault()) {
				mSearchView.setQuery(mLocation.description, true);
			}
		}
	}

	private void onLocationFailed(){
		showToast(R.string.cant_get_address);
		hideSoftKeyboard();
	}

	private void addItem(RecentSearchItem recentSearchItem) {
		// Shows the recent section when its first item arrives, because fillRecentSearch hides it
		// for an empty list.
		if (mRecentSearchItemAdapter.getItemCount() == 0) {
			toggleViewsVisibility(
					true,
					mViewHolder.mRecentSearchDivider,
					mViewHolder.mRecentSearchTitle,
					mViewHolder.mRecentSearchItems);
		}
		// The geocode callback reads position 0 of this adapter as the item added here.
		mRecentSearchItemAdapter.addItem(recentSearchItem);
	}

	private void initViewHolder() {
		mViewHolder = new LocationSearchViewHolder();

		initToolbar();
		initRecyclerView();
	}

	private void initRecyclerView() {
		// Starts with no data; fillRecentSearch supplies items through update.
		mRecentSearchItemAdapter = new RecentSearchItemAdapter(null, this);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mViewHolder.mRecentSearchItems.setLayoutManager(layoutManager);
		// Nested scrolling is off, so the list scrolls with its parent instead of on its own.
		mViewHolder.mRecentSearchItems.setNestedScrollingEnabled(false);
		mViewHolder.mRecentSearchItems.setAdapter(mRecentSearchItemAdapter);
	}

	private void initToolbar() {
		setSupportActionBar(mViewHolder.mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);
		// An empty title leaves the toolbar to the expanded search view.
		setTitle("");
	}

	/**
	 * mLocation takes the geocoded location only after the save emits; a failed save is printed
	 * and the screen stays open.
	 */
	private void addItemToDatabase(RecentSearchItem recentSearchItem, ExtendedLocation location) {
		addDisposable("add_to_db",
				mLoader.addRecentSearchItem(recentSearchItem)
						.compose(SchedulersTransformer.observable())
						.subscribe(item -> {
							mLocation = location;
							sendResult();
						}, Throwable::printStackTrace));
	}

	private void sendResult() {
		hideSoftKeyboard();
		final Intent resultIntent = new Intent();
		resultIntent.putExtra(EXTRA_LOCATION, mLocation);
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	private void fillLocation(RecentSearchItem item) {
		// Converts the recent item through its feature location into the entity type carried in
		// the result.
		mLocation = com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toEntityLocation(item.toFeatureLocation());
	}

	/**
	 * Views are found in field initializers, so an instance can only be built after
	 * setContentView.
	 */
	class LocationSearchViewHolder {
		Toolbar mToolbar = findViewById(R.id.toolbar);
		View mMyLocationTitle = findViewById(R.id.my_location_title);
		View mRecentSearchTitle = findViewById(R.id.recent_search_title);
		View mMyLocationContainer = findViewById(R.id.my_location_container);
		TextView mAddress = findViewById(R.id.address);
		TextView mLocale = findViewById(R.id.locale);
		View mMyLocationTopDivider = findViewById(R.id.my_location_top_divider);
		View mMyLocationBottomDivider = findViewById(R.id.my_location_bottom_divider);
		View mRecentSearchDivider = findViewById(R.id.recent_search_divider);
		RecyclerView mRecentSearchItems = findViewById(R.id.recent_search_items);

		public LocationSearchViewHolder() {
			mMyLocationContainer.setOnClickListener(v -> onMyLocationContainerClick());
		}

		void onMyLocationContainerClick() {
			if (mMyLocation != null) {
				fillLocation(mMyLocation);
				sendResult();
			}
		}
	}
}
