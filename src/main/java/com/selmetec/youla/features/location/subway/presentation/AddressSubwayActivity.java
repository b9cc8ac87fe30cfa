/*
 * Shows a location picker with a map page and, only when the loaded subway list is non-empty, a
 * subways page, both supplied by LocationPagerAdapter. onCreate reads the starting location from
 * the intent and builds the toolbar. It then runs an Rx load whose result pair is used to build
 * the pager and tabs. One toolbar SearchView is re-bound to whichever page is current, taking that
 * page's hint, suggestion adapter and saved query, and typed text goes to the current page only
 * while the search item is expanded. A pin click on the map ends the screen with the chosen
 * location as its result.
 */
package com.selmetec.youla.features.location.subway.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.ktx.ImageViewKt;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.design.view.NoSwipebleViewPager;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.features.location.map.MapFragment;
import com.selmetec.youla.features.location.subway.data.AddressSubwayLoaderApi;
import com.selmetec.youla.features.location.subway.domain.AddressSubwayLoader;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.location.geo.api.domain.Prediction;
import com.selmetec.youla.location.geo.api.presentation.PlacesAutoCompleteAdapter;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.google.android.material.tabs.TabLayout;

import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AddressSubwayActivity extends BaseActivity implements MapFragment.MapFragmentCallback, SubwaysFragment.OnSubwaySelectedListener, HasAndroidInjector {
    /**
     * Request code under which the started activity's result is delivered back to the activity
     * passed to open.
     */
    private static final int REQUEST_CODE = 127;
    /**
     * Same key carries the incoming location in open and the chosen location returned by
     * onPinButtonClick.
     */
    private static final String EXTRA__LOCATION = "y_extra_key_AddressSubwayActivity.EXTRA.LOCATION";

    @Inject SchedulersFactory schedulersFactory;
    @Inject AddressSubwayLoaderApi api;
    /**
     * Built in initViews, after setContentView, because its field initialisers call findViewById.
     */
    private AddressSubwayViews views;

    /**
     * Null until the first successful load, so callbacks that can fire earlier (menu preparation,
     * text changes, clear button) check it first.
     */
    private LocationPagerAdapter pagerAdapter;
    private SearchView searchView;
    private ExtendedLocation location;

    /**
     * Set on expand and cleared on collapse of the search item; onQueryTextChange forwards text
     * only while it is true.
     */
    private boolean searchExpanded;
    private MenuItem searchMenuItem;
    /**
     * Kept so refreshSearchForPage can remove the previous anchor listener before adding a new
     * one, leaving at most one on the anchor.
     */
    private View.OnLayoutChangeListener dropDownLayoutListener;

    /**
     * Styles the action-bar SearchView and installs its query listener. It is called from
     * onPrepareOptionsMenu, so it runs on every menu preparation and replaces the listeners each
     * time.
     */
    @SuppressLint("RestrictedApi")
    private void setupSearchView() {
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

        // Clicking close resets the field to the current page's clear text instead of the default
        // behaviour.
        ImageView closeButton = searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_search);
        closeButton.setOnClickListener(this::clearSearchText);
        ImageViewKt.setTintColor(closeButton, R.color.referral_profile_accent_color);

        // set the cursor drawable through the private TextView field
        try {
            Class<?> cls = TextView.class;
            SearchView.SearchAutoComplete searchAutoComplete =
                    searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_src_text);
            // If TextView has no field of this name or access is refused, the exception is only
            // logged at debug level and the default cursor stays.
            Field cursorDrawableRes = cls.getDeclaredField("mCursorDrawableRes");
            cursorDrawableRes.setAccessible(true);
            cursorDrawableRes.set(searchAutoComplete, com.selmetec.youla.base.design_resources.R.drawable.shape_ui_accent_1);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.d(e);
        }

        if (null != searchManager) {
            if (searchView != null) {
                // Removes the default width cap so the expanded view can fill the toolbar.
                searchView.setMaxWidth(Integer.MAX_VALUE);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Changes arriving before the data has loaded, or while the search item is
                        // collapsed, are dropped.
                        if (pagerAdapter != null && searchExpanded) {
                            pagerAdapter.makeSearch(newText, views.pager.getCurrentItem());
                        }
                        return true;
                    }
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        // Submitting only hides the keyboard; returning true tells SearchView the
                        // submit was handled here.
                        ActivityKt.hideSoftKeyboard(AddressSubwayActivity.this);
                        return true;
                    }
                });
            }
        }
    }

    private void readLocationExtra() {
        Intent intent = getIntent();
        // location stays null when there is no intent or no extra, and is then passed as null to
        // the title lookup and the loader.
        if(intent != null) {
            location = intent.getParcelableExtra(EXTRA__LOCATION);
        }
    }

    /**
     * Must run after setContentView and after readLocationExtra, because setupToolbar builds the
     * title from location.
     */
    private void initViews() {
        views = new AddressSubwayViews();
        setupToolbar();
    }

    /**
     * Sets the query without submitting it: the page's clear text, or an empty string before data
     * loads. It then focuses the field and moves the caret to the end of the text.
     */
    private void clearSearchText(View view) {
        searchView.setQuery(pagerAdapter != null
                ? pagerAdapter.getClearText(views.pager.getCurrentItem()) : "", false);
        final SearchView.SearchAutoComplete searchAutoComplete =
                searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_src_text);
        searchAutoComplete.requestFocus();
        searchAutoComplete.setSelection(searchView.getQuery().length());
    }

    /**
     * Runs in doOnSuccess before showData, so the loading overlay is hidden before the pages are
     * built; the pair is not used here.
     */
    private void onDataLoaded(Pair<ExtendedLocation, List<SubwayItem>> pair) throws Exception {
        hideFullScreenLoading();
    }

    /**
     * Shifts the drop-down left by the anchor's screen x so it starts at the display's left edge,
     * and widens it to the display width; the new and old bounds are ignored. Example: an anchor
     * at screen x 48 on a 1080-pixel-wide display gives offset -48 and width 1080.
     */
    private void updateDropDownWidth(final SearchView.SearchAutoComplete searchAutoComplete,
                                     View v, int left, int top, int right, int bottom, int oldLeft,
                                     int oldTop, int oldRight, int oldBottom) {
        // get the view location on the screen
        int[] screenPos = new int[2];
        v.getLocationOnScreen(screenPos);
        // the drop-down spans the whole display width
        final Rect displayFrame = new Rect();
        getWindowManager().getDefaultDisplay().getRectSize(displayFrame);
        searchAutoComplete.setDropDownHorizontalOffset(-screenPos[0]);
        searchAutoComplete.setDropDownWidth(displayFrame.width());
    }

    /**
     * position is the pager page bound when the listener was set. row is the row in the suggestion
     * list.
     */
    private void onSuggestionClick(PlacesAutoCompleteAdapter adapter,
                                   SearchView.SearchAutoComplete searchAutoComplete,
                                   int position, AdapterView<?> adapterView, View view, int row,
                                   long id) {
        ActivityKt.hideSoftKeyboard(AddressSubwayActivity.this);
        // The row indexes into the adapter bound for that page; the prediction's description is
        // submitted as the query and the field is scrolled back to its start.
        final Prediction item = adapter.getPrediction(row);
        final String itemString = item.getDescription();
        searchView.setQuery(itemString, true);
        searchAutoComplete.setSelection(0);

        if(searchMenuItem != null) MenuItemCompat.collapseActionView(searchMenuItem);
        // The request goes to the page captured when the listener was bound, after the search item
        // is collapsed.
        pagerAdapter.makePlaceRequest(position, item);
    }

    /**
     * Shows and submits the page's saved query; it is only posted from refreshSearchForPage after
     * that method's pagerAdapter null check.
     */
    private void restoreQuery(int position) {
        final String query = pagerAdapter.getQuery(position);
        searchView.setQuery(query, true);
    }

    private void loadAddressData() {
        showFullScreenLoading();
        // Being offline only shows a toast; the load still starts, and a failure reaches
        // displayLoadingError.
        if(!NetworkUtils.isOnline(this)){
            showToast(R.string.common_error_connect_exception);
        }

        // Loads on the work scheduler and delivers on the main one; the disposable is registered
        // through addDisposable so the base activity can dispose it.
        addDisposable(
                new AddressSubwayLoader(this, api).loadData(location)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .doOnSuccess(this::onDataLoaded)
                        .subscribe(this::showData, this::displayLoadingError));
    }

    private void setupToolbar(){
        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        final CharSequence title = ExtendedLocationKt.getAddressString(location, false);
        // Falls back to the fixed screen title when the location gives an empty or null address
        // string.
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.address_subway_activity_title) : title);

        // Pads the app bar at the top only, by the system-bar and display-cutout insets.
        WindowInsetsKt.applyInsets(findViewById(R.id.appBarLayout), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
    }

    private void showData(Pair<ExtendedLocation, List<SubwayItem>> pair) {
        if (pair == null) return;
        // A new adapter is built for every delivered result, replacing the previous one.
        pagerAdapter = new LocationPagerAdapter(getSupportFragmentManager(), pair, getBaseContext());
        views.pager.setAdapter(pagerAdapter);
        // Switching pages re-binds search to the new page; landing on page 0 also collapses the
        // search item.
        views.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                refreshSearchForPage(position);
                if(position == 0 && searchMenuItem != null) MenuItemCompat.collapseActionView(searchMenuItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Uses the same non-empty test as LocationPagerAdapter, so tabs show exactly when a second
        // page exists.
        if (pair.second != null && !pair.second.isEmpty()) {
            views.tabs.setVisibility(View.VISIBLE);
            views.tabs.setupWithViewPager(views.pager);
        } else {
            views.tabs.setVisibility(View.GONE);
        }

        // Binds search for the first page too, since onPageSelected does not fire for the initial
        // page.
        refreshSearchForPage(views.pager.getCurrentItem());
    }

    /**
     * Re-binds the single SearchView to the page at position: hint, suggestion adapter, drop-down
     * width listener and item clicks, then restores the page's query. It returns early until both
     * the adapter and the search view exist; showData and onPrepareOptionsMenu both call it, so
     * whichever runs last does the binding.
     */
    @SuppressLint("RestrictedApi")
    private void refreshSearchForPage(final int position) {
        if (pagerAdapter == null || null == searchView) return;
        searchView.setQueryHint(pagerAdapter.getSearchViewHint(position));
        final PlacesAutoCompleteAdapter adapter = pagerAdapter.getSearchAdapter(position);
        final SearchView.SearchAutoComplete searchAutoComplete =
                searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_src_text);

        if (adapter != null) {
            final View dropDownAnchor = searchView.findViewById(searchAutoComplete.getDropDownAnchor());
            if (dropDownAnchor != null) {
                // Removing the old listener first keeps one width listener on the anchor across
                // page switches.
                dropDownAnchor.removeOnLayoutChangeListener(dropDownLayoutListener);
                dropDownLayoutListener =
                        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                                updateDropDownWidth(searchAutoComplete, v, left, top, right, bottom,
                                        oldLeft, oldTop, oldRight, oldBottom);
                dropDownAnchor.addOnLayoutChangeListener(dropDownLayoutListener);
            }
            // The lambda captures position, so a suggestion click is routed to the page this
            // binding was made for.
            searchAutoComplete.setOnItemClickListener(
                    (adapterView, view, row, id) -> onSuggestionClick(adapter, searchAutoComplete,
                            position, adapterView, view, row, id));
        }

        // Also set when adapter is null, which detaches the previous page's suggestions.
        searchAutoComplete.setAdapter(adapter);

        // Posted to the view's queue so the query is restored after the current setup has
        // finished.
        searchView.post(() -> restoreQuery(position));
    }

    /**
     * Starts this screen for a result, passing the starting location under the shared extra key.
     */
    public static void open(Activity activity, ExtendedLocation location){
        Intent i = new Intent(activity, AddressSubwayActivity.class);
        i.putExtra(EXTRA__LOCATION, location);
        activity.startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_subway);
        readLocationExtra();
        initViews();
        loadAddressData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_address_subway, menu);
        // Stores the item that setupSearchView and the collapse calls use; until the menu is
        // created it is null and those calls are skipped.
        searchMenuItem = menu.findItem(R.id.search);

        MenuItemCompat.setOnActionExpandListener(searchMenuItem,
                new MenuItemCompat.OnActionExpandListener() {

                    // Copies the current page's saved query into the field and submits it; posted
                    // only after both pagerAdapter and searchView are checked.
                    void syncQueryFromPager() {
                        final String query =
                                pagerAdapter.getQuery(views.pager.getCurrentItem());
                        searchView.setQuery(query, true);
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        searchExpanded = true;
                        // Flag is set before the posted sync runs, so the query it sets is also
                        // forwarded by onQueryTextChange.
                        if(pagerAdapter != null && searchView != null) searchView.post(this::syncQueryFromPager);
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        searchExpanded = false;
                        return true;
                    }
                });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPinButtonClick(ExtendedLocation location) {
        // Returns the picked location with RESULT_OK under the same key used for input, then
        // closes.
        final Intent i = new Intent();
        i.putExtra(EXTRA__LOCATION, location);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on each menu preparation, re-styling the SearchView and re-binding it to the
        // current page.
        setupSearchView();
        refreshSearchForPage(views.pager.getCurrentItem());
        return true;
    }

    @Override
    public void onSetPlaceTitle(@NonNull CharSequence title, boolean isLocation) {
        setTitle(title);
        pagerAdapter.setQuery(0, title.toString());

        if(searchView != null && searchMenuItem.isActionViewExpanded() && views.pager.getCurrentItem() == 0){
            searchView.setQuery(isLocation ? null : title, true);
            if(searchMenuItem != null) MenuItemCompat.collapseActionView(searchMenuItem);
        }
    }

    @Override
    public void onSubwaySelected(SubwayItem subway) {
        if (null == subway) {
            return;
        }
        final Fragment mapFragment = pagerAdapter.getItem(0);
        if (mapFragment instanceof MapFragment) {
            views.pager.setCurrentItem(0);
            ((MapFragment)mapFragment).setSubwayLocationOnMap(subway);
        }
    }

    /**
     * Field initialisers run on construction, so an instance must be created after setContentView;
     * an id missing from the layout leaves its field null.
     */
    class AddressSubwayViews {
        Toolbar toolbar = findViewById(R.id.toolbar);
        NoSwipebleViewPager pager = findViewById(R.id.pager);
        TabLayout tabs = findViewById(R.id.tabs);
    }
}
