/*
 * Lets the user pick a location by typing an address, by voice, by tapping a recent search or by
 * tapping the "my location" row, and returns the chosen ExtendedLocation to the caller under
 * EXTRA_LOCATION. onCreate reads the incoming locations, builds the views and the suggestion
 * adapter, and subscribes to two streams: saved recent searches from the database and autocomplete
 * predictions from suggestionLoader. The search view itself is wired in onPrepareOptionsMenu,
 * after onCreate. Tapping a prediction geocodes it, stores the geocoded result as a recent search,
 * and finishes once the save completes. Tapping a recent entry or the "my location" row finishes
 * at once.
 */
package com.selmetec.youla.features.location.search;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.fielddata.RecentSearchItem;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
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
import com.selmetec.youla.utils.AddressUtil;
import com.google.android.gms.maps.model.LatLng;

import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Also acts as the click listener for the recent-search list, so a row tap arrives in onItemClick
 * with the adapter position.
 */
public class LocationSearchActivity extends BaseActivity implements
        HasAndroidInjector, RecentSearchItemAdapter.OnItemClickListener {

    /**
     * Request code that open() uses when starting this screen; callers match it in their own
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 500;
    /**
     * Request code for the speech recognizer, checked in onActivityResult to tell voice results
     * from other results.
     */
    public static final int SPEECH_REQUEST_CODE = 100;
    /**
     * Evaluates to "LocationSearchActivity.EXTRA.LOCATION". The key is used both for the location
     * passed in and for the picked location returned in the result intent.
     */
    public static final String EXTRA_LOCATION = LocationSearchActivity.class.getSimpleName() + ".EXTRA.LOCATION";
    /**
     * Evaluates to "LocationSearchActivityEXTRA.CURRENT_LOCATION". Unlike EXTRA_LOCATION, it has
     * no dot before "EXTRA".
     */
    public static final String EXTRA_CURRENT_LOCATION = LocationSearchActivity.class.getSimpleName() + "EXTRA.CURRENT_LOCATION";

    @Inject
    GeoCoderInteractor geoCoderInteractor;
    @Inject
    GeoAutocompleteDelegate autoCompleteDelegate;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    @PredictionGeoSuggest
    GeoSuggestLoadInteractor<List<Prediction>> suggestionLoader;
    @Inject
    DatabaseHelper databaseHelper;

    private LocationSearchViews views;

    private SearchView searchView;
    private MenuItem searchMenuItem;
    private MenuItem voiceMenuItem;

    private RecentSearchItemsLoader recentSearchLoader;
    private PlacesAutoCompleteAdapter placesAdapter;

    private ExtendedLocation currentLocation;
    /**
     * First entry of the "my_location" group from the database. It stays null until that group
     * arrives non-empty, and the "my location" row does nothing while it is null.
     */
    private RecentSearchItem selectedItem;
    /**
     * Location written into the result intent. It starts as the incoming extra and is replaced by
     * a tapped item or by a geocoded prediction just before finishing.
     */
    private ExtendedLocation location;
    private RecentSearchItemAdapter recentAdapter;
    private boolean speechAvailable;
    /**
     * Placeholder row added to the recent list when a prediction is tapped. At that point it has
     * only the address and locale texts.
     */
    private RecentSearchItem pendingItem;

    /**
     * The caller receives the picked location in its onActivityResult under REQUEST_CODE, read
     * with the EXTRA_LOCATION key.
     */
    public static void open(Activity activity, ExtendedLocation currentLocation, ExtendedLocation location) {
        Intent intent = new Intent(activity, LocationSearchActivity.class);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_CURRENT_LOCATION, currentLocation);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful speech result counts. The first candidate is put into the query
        // without submitting it, so the user can still edit it or pick a suggestion.
        if (resultCode == RESULT_OK && requestCode == SPEECH_REQUEST_CODE) {
            List<String> sources = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (sources != null && !sources.isEmpty()) {
                String text = sources.get(0);
                if (searchView != null) {
                    searchView.setQuery(text, false);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);

        // Speech availability is computed before any menu exists, because the query listener reads
        // it to show or hide the voice item.
        checkSpeechRecognition();
        // Must run before setupSearchView (called later from onPrepareOptionsMenu), which reads
        // location to prefill the query.
        readIntentExtras();
        initViews();
        // Must run before onPrepareOptionsMenu, because setupSearchView attaches placesAdapter to
        // the text field.
        setupPlacesAdapter();

        applyWindowInsets();

        // Creates recentSearchLoader, which saveRecentSearch later relies on.
        subscribeData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_location_search, menu);

        this.searchMenuItem = menu.findItem(R.id.search);
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search field closes the screen with no result set, so it acts
                // like cancelling.
                finish();
                return true;
            }
        });
        // Kept so the query listener can hide the voice item once text has been typed.
        this.voiceMenuItem = menu.findItem(R.id.voice);
        return true;
    }

    @Override
    public void onItemClick(int position) {
        // A recent row is returned as-is, with no geocoding and no database write.
        setLocationFromItem(recentAdapter.getItem(position));
        finishWithResult();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.voice) {
            Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // The result comes back in onActivityResult under SPEECH_REQUEST_CODE.
            startActivityForResult(voiceIntent, SPEECH_REQUEST_CODE);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the search view's hint, adapter and listeners
        // are set again on every call.
        setupSearchView();
        return true;
    }

    private void addRecentItem(RecentSearchItem recentSearchItem) {
        // An empty adapter means showRecentSearches may have hidden the section (GONE), so it is
        // shown again before the first row is added.
        if (recentAdapter.getItemCount() == 0) {
            setViewsVisible(
                    true,
                    views.recentSearchDivider,
                    views.recentSearchTitle,
                    views.itemsList);
        }
        recentAdapter.addItem(recentSearchItem);
    }

    private void saveRecentSearch(final RecentSearchItem recentSearchItem, final ExtendedLocation location) {
        // The database write runs on the work scheduler. Once it completes on the main thread,
        // onRecentSaved finishes the screen. A failure is only printed, and the screen stays open.
        addDisposable("add_to_db", recentSearchLoader.addRecentSearchItem(recentSearchItem)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(saved -> onRecentSaved(location, saved), Throwable::printStackTrace));
    }

    private void applyWindowInsets() {
        // System bar and cutout insets become top padding on the app bar and bottom padding on the
        // list, so neither is drawn under the bars.
        WindowInsetsKt.applyInsets(
                findViewById(R.id.appBarLayout),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );
        WindowInsetsKt.applyInsets(
                findViewById(R.id.items),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
    }

    private void checkSpeechRecognition() {
        PackageManager packageManager = getPackageManager();
        Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(voiceIntent, 0);
        // Speech input counts as available only if at least one installed activity handles the
        // recognize-speech intent. A null or empty query result makes it false.
        speechAvailable = activities != null && !activities.isEmpty();
    }

    private void setupSearchView() {
        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView)MenuItemCompat.getActionView(searchMenuItem);
        // The hint string resource comes from the autocomplete delegate, not from a fixed string.
        searchView.setQueryHint(getString(autoCompleteDelegate.placeholder()));
        ImageView clearBtn = searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_close_btn);
        clearBtn.setImageResource(R.drawable.ic_close_accent_24dp);
        // Replaces the default clear behaviour with onClearClick, which sets the delegate's
        // "clear" text instead of an empty query.
        clearBtn.setOnClickListener(this::onClearClick);

        final SearchView.SearchAutoComplete searchAutoComplete =
                searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_src_text);

        final View anchor = searchView.findViewById(searchAutoComplete.getDropDownAnchor());
        if (anchor != null) {
            // Each time the dropdown anchor is laid out, the suggestion dropdown is widened again
            // to the full display width.
            anchor.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    updateDropDownWidth(searchAutoComplete, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        }
        searchAutoComplete.setAdapter(placesAdapter);
        // Picking a suggestion goes to onPredictionClick, which geocodes it.
        searchAutoComplete.setOnItemClickListener((parent, view, position, id) ->
                onPredictionClick(searchAutoComplete, parent, view, position, id));

        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchAutoComplete, com.selmetec.youla.base.design_resources.R.drawable.shape_ui_accent_1); // sets the cursor drawable through TextView's hidden field
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.d(e);
        }

        if (searchManager != null && searchView != null) {
            // Integer.MAX_VALUE lets the search view take the whole toolbar width instead of its
            // default cap.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    if (getVoiceMenuItem() != null) {
                        // The voice item shows only while the query is empty and a recognizer
                        // exists, so it gives way to typed text.
                        getVoiceMenuItem().setVisible(TextUtils.isEmpty(query) && isSpeechAvailable());
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    ActivityKt.hideSoftKeyboard(LocationSearchActivity.this);
                    return true;
                }
            });

            // The search field is forced open and the action item expanded. Otherwise the user
            // would first see a collapsed search icon.
            searchView.setIconified(false);
            searchView.setIconifiedByDefault(false);
            searchMenuItem.expandActionView();

            // A non-empty, non-default incoming location is prefilled and submitted. Submitting
            // here only hides the keyboard through onQueryTextSubmit.
            if (location != null &&
                    !TextUtils.isEmpty(location.description)
                    && !location.isDefault()) {
                searchView.setQuery(location.description, true);
            }
        }
    }

    private void setLocationFromItem(RecentSearchItem item) {
        // Only sets the field. Callers follow this with finishWithResult to return it.
        location = item.toFeatureLocation();
    }

    private void showMyLocation(@NonNull List<RecentSearchItem> items) {
        if (!items.isEmpty()) {
            setViewsVisible(
                    true,
                    views.myLocationContainer,
                    views.myLocationTopDivider,
                    views.myLocationBottomDivider,
                    views.myLocationTitle);
            // Only the first entry of the group is shown and can be picked. Further entries are
            // ignored.
            selectedItem = items.get(0);
            views.addressView.setText(selectedItem.getAddress());
            views.localeView.setText(selectedItem.getLocale());

        } else {
            setViewsVisible(
                    false,
                    views.myLocationContainer,
                    views.myLocationTopDivider,
                    views.myLocationBottomDivider,
                    views.myLocationTitle);
        }
    }

    private void showRecentSearches(@NonNull List<RecentSearchItem> items) {
        if (!items.isEmpty()) {
            setViewsVisible(
                    true,
                    views.recentSearchTitle,
                    views.itemsList,
                    views.recentSearchDivider);

            // The whole list is replaced with the loaded items. A later addRecentItem adds to this
            // same adapter.
            recentAdapter.update(items);

        } else {
            setViewsVisible(
                    false,
                    views.recentSearchTitle,
                    views.itemsList,
                    views.recentSearchDivider);
        }
    }

    /**
     * A non-static inner class, so findViewById resolves against this activity. It must be built
     * after setContentView, which onCreate does through initViews.
     */
    private class LocationSearchViews {
        Toolbar toolbar;
        View myLocationTitle;
        View recentSearchTitle;
        View myLocationContainer;
        TextView addressView;
        TextView localeView;
        View myLocationTopDivider;
        View myLocationBottomDivider;
        View recentSearchDivider;
        RecyclerView itemsList;

        LocationSearchViews() {
            toolbar = findViewById(R.id.toolbar);
            myLocationTitle = findViewById(R.id.my_location_title);
            recentSearchTitle = findViewById(R.id.recent_search_title);
            myLocationContainer = findViewById(R.id.my_location_container);
            myLocationContainer.setOnClickListener(this::onContainerClick);
            addressView = findViewById(R.id.address);
            localeView = findViewById(R.id.locale);
            myLocationTopDivider = findViewById(R.id.my_location_top_divider);
            myLocationBottomDivider = findViewById(R.id.my_location_bottom_divider);
            recentSearchDivider = findViewById(R.id.recent_search_divider);
            itemsList = findViewById(R.id.items);
        }

        private void onContainerClick(View v) {
            selectMyLocation();
        }

        /**
         * With no selectedItem yet (the "my_location" group empty or not loaded), a tap is
         * ignored.
         */
        void selectMyLocation() {
            if (getSelectedItem() != null) {
                setLocationFromItem(getSelectedItem());
                finishWithResult();
            }
        }
    }

    private void showSearchResults(@NonNull Map<String, List<RecentSearchItem>> items) {
        // The map is split by its keys: "my_location" fills the single location row and
        // "recent_search" fills the list.
        showMyLocation(items.get("my_location"));
        showRecentSearches(items.get("recent_search"));
    }

    private void setupPlacesAdapter() {
        // Every suggestion search is made with the fixed point (0.0, 0.0) as its location,
        // whatever the text.
        final Location location = new Location(0.0, 0.0);
        PlacesAutoCompleteAdapter.Callback callback = text -> searchPlaces(location, text);
        placesAdapter = new PlacesAutoCompleteAdapter(this, callback);
    }

    /**
     * The saved flag is not checked. Any completed save returns the geocoded location.
     */
    private void onRecentSaved(ExtendedLocation location, Boolean saved) throws Exception {
        this.location = location;
        finishWithResult();
    }

    private void onClearClick(View v) {
        // The query is set to whatever clearAddress() returns, without submitting. Focus is
        // requested and the cursor is moved to the end of that text.
        searchView.setQuery(autoCompleteDelegate.clearAddress(), false);
        SearchView.SearchAutoComplete searchAutoComplete =
                searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_src_text);
        searchAutoComplete.requestFocus();
        searchAutoComplete.setSelection(searchView.getQuery().length());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without EXTRA_LOCATION, both location and currentLocation stay null. subscribeData then
        // uses an empty ExtendedLocation, and the search view skips prefilling.
        if (intent != null && intent.hasExtra(EXTRA_LOCATION)) {
            ExtendedLocation ext = intent.getParcelableExtra(EXTRA_LOCATION);
            ExtendedLocation loc = intent.getParcelableExtra(EXTRA_CURRENT_LOCATION);
            // A missing or null parcel becomes an empty ExtendedLocation, so later reads of
            // location.locality and description do not hit null.
            location = ext != null ? ext : new ExtendedLocation();
            currentLocation = loc != null ? loc : new ExtendedLocation();
            // The autocomplete delegate is scoped to the incoming location's locality.
            autoCompleteDelegate.setCity(location.locality);
        }
    }

    private void setupRecycler() {
        recentAdapter = new RecentSearchItemAdapter(null, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        views.itemsList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls together with its parent instead of
        // on its own.
        views.itemsList.setNestedScrollingEnabled(false);
        views.itemsList.setAdapter(recentAdapter);
    }

    private void setupToolbar() {
        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);
        setTitle("");
    }

    private void initViews() {
        views = new LocationSearchViews();
        setupToolbar();
        setupRecycler();
    }

    /**
     * Only the display size is used. The result is the same whatever the anchor's old and new
     * bounds.
     */
    private void updateDropDownWidth(final SearchView.SearchAutoComplete searchAutoComplete, final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        Rect r = new Rect();
        getWindowManager()
                .getDefaultDisplay()
                .getRectSize(r);
        // For example, on a display 1080 pixels wide the dropdown becomes 1080 pixels wide, even
        // if the search field is narrower.
        searchAutoComplete.setDropDownWidth(r.width());
    }
    @Nullable
    private RecentSearchItem getSelectedItem() {
        return selectedItem;
    }

    private MenuItem getVoiceMenuItem() {
        return voiceMenuItem;
    }

    private boolean isSpeechAvailable() {
        return speechAvailable;
    }

    /**
     * A null result shows an error toast and keeps the screen open. Otherwise the coordinates are
     * applied to the first recent row, and a new item is built from the geocoded location and
     * saved.
     */
    private void onLocationResolved(@Nullable ExtendedLocation extendedLocation) throws Exception {
        if (extendedLocation == null) {
            showLocationError();
        } else {
            LatLng latLng = new LatLng(extendedLocation.lat, extendedLocation.lng);
            // If the adapter is empty, nothing is saved and the screen does not finish.
            if (recentAdapter.getItemCount() > 0) {
                recentAdapter.updateLocation(0, latLng);
                RecentSearchItem oldItem = recentAdapter.getItem(0);
                RecentSearchItem newItem = RecentSearchItem.from(
                        extendedLocation,
                        AddressUtil.getStreetAddress(this, extendedLocation)
                );
                // The address and locale shown in the first row are kept over those derived from
                // geocoding, so the saved entry matches what the user saw.
                newItem.setAddress(oldItem.getAddress());
                newItem.setLocale(oldItem.getLocale());
                // Once the save completes, onRecentSaved finishes with extendedLocation as the
                // result.
                saveRecentSearch(newItem, extendedLocation);
            }
        }
    }

    private void onLocationError(Throwable throwable) throws Exception {
        showLocationError();
    }

    private void showLocationError() {
        showToast(R.string.location_search_error);
        ActivityKt.hideSoftKeyboard(this);
    }

    /**
     * The keyboard is hidden before finishing, and the current location field goes back as
     * RESULT_OK under EXTRA_LOCATION.
     */
    private void finishWithResult() {
        ActivityKt.hideSoftKeyboard(this);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LOCATION, location);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setViewsVisible(boolean visible, View... views) {
        // GONE rather than INVISIBLE, so hidden sections take no layout space.
        int visibility = visible ?  View.VISIBLE : View.GONE;
        for (View v: views) {
            v.setVisibility(visibility);
        }
    }

    private void onPredictionClick(SearchView.SearchAutoComplete searchAutoComplete, AdapterView<?> parent, View view, int position, long id) {
        ActivityKt.hideSoftKeyboard(this);
        // The position from the dropdown indexes the adapter's current prediction list.
        Prediction prediction = placesAdapter.getPrediction(position);
        GeoCodingRequest.GeoProxy geoProxy = GeoCodingRequestKt.toGeoCodingRequest(prediction);
        searchView.setQuery(prediction.getPrimaryText(), false);
        // Moves the cursor to the start so the beginning of a long primary text stays visible.
        searchAutoComplete.setSelection(0);
        pendingItem = new RecentSearchItem();
        pendingItem.setAddress(prediction.getPrimaryText());
        pendingItem.setLocale(prediction.getSecondaryText());
        // The row appears at once with the prediction texts. Its coordinates are filled in when
        // geocoding returns.
        addRecentItem(pendingItem);
        // Geocoding runs on the work scheduler. Success goes to onLocationResolved and failure to
        // onLocationError, both on the main thread.
        addDisposable(geoCoderInteractor.locationByGeoCodingRequest(geoProxy)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::onLocationResolved, this::onLocationError));
    }

    private void searchPlaces(Location location, String s) {
        // The third argument to search is always false here. Results are not returned from this
        // call; they arrive through suggestionLoader.result().
        suggestionLoader.search(s, location, false);
    }

    /**
     * Raw List because the result stream is untyped at this point. The adapter replaces its data
     * set with each batch.
     */
    private void onPredictionsLoaded(List predictions) throws Exception {
        placesAdapter.setDataSet(predictions);
    }

    private void subscribeData() {
        recentSearchLoader = new RecentSearchItemsLoader(this, databaseHelper);
        // A missing current location becomes an empty ExtendedLocation so the loader always gets a
        // non-null argument.
        ExtendedLocation loc = currentLocation == null ? new ExtendedLocation() : currentLocation;
        addDisposable("resent_search",
                recentSearchLoader.getRecentSearchItems(loc)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(this::showSearchResults,
                                Throwable::printStackTrace));
        // A failed result is turned into an exception, shown through displayError, and then
        // retry() resubscribes. Later searches therefore still reach onPredictionsLoaded after an
        // error. This chain sets no schedulers, so items arrive on whatever thread result() emits
        // on.
        addDisposable(
                "search_results",
                suggestionLoader.result()
                        .map(result -> {
                            // result.error() is cast to Exception, so an error that is not an
                            // Exception subtype would fail this cast.
                            if (!result.isSuccess()) {
                                throw (Exception) result.error();
                            } else {
                                return result.data();
                            }
                        })
                        .doOnError(this::displayError)
                        .retry()
                        .subscribe(this::onPredictionsLoaded));
    }
}
