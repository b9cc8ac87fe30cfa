/*
 * Shows a list of subway stations, lets the user pick one, and returns the choice written into a
 * list of form items as an activity result. Callers start it through one of the open methods,
 * which put the stations, the form items and a skip flag into the intent. onCreate reads these
 * back from the saved state or from those extras, builds the views and fills the list through
 * SubwayItemAdapter. A tap on a row reaches onSubwayItemClick, which copies the station into the
 * item whose slug is subway_station and finishes with RESULT_OK. The skip button returns the form
 * items as they came in, and typing in the toolbar search narrows the rows by name.
 */
package com.selmetec.youla.features.location.subway.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.features.dynamic.presentation.model.SelectExtItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SubwayActivity extends BaseActivity implements
        HasAndroidInjector,
        SubwayItemAdapter.OnSubwayItemClickListener {
    /**
     * Request code used by all three open methods when starting this activity for a result.
     */
    public static final int REQUEST_CODE = 300;
    /**
     * Key for the flag that shows the skip button; it is stored both in the launch intent and in
     * the saved state.
     */
    private static final String EXTRA_SHOW_SKIP = SubwayActivity.class.getSimpleName() + "EXTRA.SHOW_SKIP";
    /**
     * Key for the list of stations shown; restoreState reads it from the launch intent or from the
     * saved instance state.
     */
    public static final String EXTRA_SUBWAY_ITEMS = SubwayActivity.class.getSimpleName() + ".EXTRA.SUBWAY_ITEMS";
    /**
     * Key for the form items; the same key carries them in, through the saved state, and back out
     * in the result intent.
     */
    public static final String EXTRA_ITEMS = SubwayActivity.class.getSimpleName() + ".EXTRA.ITEMS";
    /** {@link #subwayItems} is null if we don't pass list */
    private List<SubwayItem> subwayItems;
    /**
     * Form items that the chosen station is written into; null when opened through the
     * two-argument open, in which case applySelection does nothing and the result carries a null
     * list.
     */
    private List<AbsDynamicItem> items;
    private SubwayItemAdapter adapter;
    /**
     * Whether the skip button is visible; false unless the launch extras or the saved state say
     * otherwise.
     */
    private boolean showSkip;
    private SearchView searchView;
    private ActivityViews views;
    /**
     * Marks the placeholder row built by createEmptyItem, so applySelection can tell it apart from
     * a real station.
     */
    public static final String EMPTY_SUBWAY_TAG = SubwayActivity.class.getSimpleName() + ".EMPTY.SUBWAY.TAG";
    @Inject
    ImageLoader imageLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subway);
        // restoreState must run before initViews, because the skip button visibility and the list
        // contents are read from the fields it sets.
        restoreState(savedInstanceState);
        initViews();
        applyWindowInsets();
    }


    private void applyWindowInsets() {
        // Pads the root view at top and bottom by the system bar and display cutout insets.
        WindowInsetsKt.applyInsets(findViewById(R.id.root), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING,
                InsetsSides.Companion.getVERTICAL());
    }

    private void initViews() {
        // ActivityViews looks up its views in field initializers, so it can only be built after
        // setContentView.
        views = new ActivityViews();
        setupToolbar();
        views.skipButton.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        setupList();
    }

    private void setupToolbar() {
        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_24_accent);
        setTitle(R.string.closest_subway);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Saved state takes priority over the launch extras, so after recreation the stations and
        // form items come from onSaveInstanceState; with neither present, all three fields keep
        // their defaults.
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if(state != null) {
            subwayItems = state.getParcelableArrayList(EXTRA_SUBWAY_ITEMS);
            items = state.getParcelableArrayList(EXTRA_ITEMS);
            showSkip = state.getBoolean(EXTRA_SHOW_SKIP, false);
        }
    }

    private void setupList() {
        // Without subways a single "not selected" placeholder item is shown
        if(subwayItems == null || subwayItems.isEmpty()) {
            List<SubwayItem> subwayItemsDummy = new ArrayList<>();
            // The placeholder uses the empty_subway_item layout, which the adapter binds with
            // EmptyItemViewHolder.
            subwayItemsDummy.add(createEmptyItem());
            adapter = new SubwayItemAdapter(
                    subwayItemsDummy,
                    false,
                    R.layout.empty_subway_item,
                    imageLoader);
        } else {
            // The adapter is non-selectable, so every tap reports selectable as false and
            // onSubwayItemClick applies the choice and closes instead of toggling a mark.
            adapter = new SubwayItemAdapter(subwayItems, false, imageLoader);
        }
        adapter.setCallback(this);
        views.itemsList.setLayoutManager(new LinearLayoutManager(this));
        views.itemsList.setAdapter(adapter);
    }

    private SubwayItem createEmptyItem() {
        SubwayItem empty = new SubwayItem();
        empty.setTag(EMPTY_SUBWAY_TAG);
        empty.setName(getString(R.string.add_field_not_select));
        return empty;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_subway, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the search view and its listener are set up
        // again on every menu invalidation.
        setupSearch(menu);
        return true;
    }

    @SuppressLint("RestrictedApi")
    private void setupSearch(Menu menu) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        ImageView closeBtn = searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_close_btn);
        closeBtn.setImageResource(R.drawable.clear);

        try {
            SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(ru.pelraro.maps.sdk.R.id.search_src_text);

            // Sets the cursor drawable through reflection
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchAutoComplete, com.selmetec.youla.base.design_resources.R.drawable.shape_ui_accent_1);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.d(e);
        }

        if (searchManager == null || searchView == null) {
            return;
        }
        searchView.setQueryHint(getString(R.string.search_subway));
        // Integer.MAX_VALUE lets the expanded search view take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                ActivityKt.hideSoftKeyboard(SubwayActivity.this);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke refilters the adapter's rows; an empty query brings back the full
                // list.
                adapter.filter(newText);
                return true;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These casts rely on the lists being ArrayList instances, which getParcelableArrayList in
        // restoreState supplies.
        outState.putParcelableArrayList(EXTRA_SUBWAY_ITEMS, (ArrayList<SubwayItem>) subwayItems);
        outState.putParcelableArrayList(EXTRA_ITEMS, (ArrayList<AbsDynamicItem>) items);
        outState.putBoolean(EXTRA_SHOW_SKIP, showSkip);
    }

    @Override
    public void onSubwayItemClick(int position, boolean selectable) {
        // getAdapterPosition gives NO_POSITION while the row's position is unknown, for example
        // just after a refilter, and the tap is then ignored.
        if (position == RecyclerView.NO_POSITION) return;
        if(selectable) {
            adapter.updateSelection(position);
        } else {
            // The position indexes the adapter's filtered rows, so with a search active it still
            // maps to the station the user tapped.
            SubwayItem item = adapter.getItem(position);
            applySelection(item);
            returnResult();
        }
    }

    private void applySelection(SubwayItem item) {
        if(items != null && !items.isEmpty()) {
            for(AbsDynamicItem absDynamicItem : items) {
                // Only items with the subway_station slug change, and each is cast to
                // SelectExtItem; an item of another type with that slug would throw here.
                if(TextUtils.equals(absDynamicItem.getSlug(), "subway_station")) {
                    // Choosing the placeholder clears the field's values, so the result reads as
                    // no station selected.
                    if (!TextUtils.isEmpty(item.getTag()) && item.getTag().equals(EMPTY_SUBWAY_TAG)) {
                        ((SelectExtItem) absDynamicItem).setValues(new ArrayList<>(Collections.<SelectItem.Value>emptyList()));
                    } else {
                        // A real station becomes a single selected value that copies its id,
                        // order, name and icon and replaces any earlier values.
                        SelectItem.Value value = new SelectItem.Value();
                        value.setSelected(true);
                        value.setId(item.getId());
                        value.setOrder(item.getOrder());
                        value.setValue(item.getName());
                        value.setIcon(item.getIcon());
                        ((SelectExtItem) absDynamicItem).setValues(new ArrayList<>(Collections.singletonList(value)));
                    }
                }
            }
        }
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Sent back under the same key used for input, also when nothing was selected, as with the
        // skip button.
        intent.putExtra(EXTRA_ITEMS, (ArrayList<AbsDynamicItem>) items);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starting from the fragment makes the result arrive in that fragment's onActivityResult.
     */
    public static void open(Fragment fragment, List<AbsDynamicItem> absDynamicItems, List<SubwayItem> subwayItems, boolean needShowSkip) {

        Intent intent = new Intent(fragment.getActivity(), SubwayActivity.class);
        intent.putExtra(EXTRA_SUBWAY_ITEMS, (ArrayList<SubwayItem>) subwayItems);
        intent.putExtra(EXTRA_ITEMS, (ArrayList<AbsDynamicItem>) absDynamicItems);
        intent.putExtra(EXTRA_SHOW_SKIP, needShowSkip);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void open(Activity activity, List<AbsDynamicItem> absDynamicItems, List<SubwayItem> subwayItems, boolean needShowSkip) {
        Intent intent = new Intent(activity, SubwayActivity.class);
        intent.putExtra(EXTRA_SUBWAY_ITEMS, (ArrayList<SubwayItem>) subwayItems);
        intent.putExtra(EXTRA_ITEMS, (ArrayList<AbsDynamicItem>) absDynamicItems);
        intent.putExtra(EXTRA_SHOW_SKIP, needShowSkip);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Passes only stations: with no form items and no skip flag, a tap finishes with a result
     * whose items list is null.
     */
    public static void open(Activity activity, List<SubwayItem> subwayItems) {
        Intent intent = new Intent(activity, SubwayActivity.class);
        intent.putExtra(EXTRA_SUBWAY_ITEMS, (ArrayList<SubwayItem>) subwayItems);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Holds the activity's view references; its initializers and constructor call findViewById, so
     * it needs the layout set first, and the constructor also wires the skip button to
     * returnResult.
     */
    class ActivityViews {
        Toolbar toolbar = findViewById(R.id.toolbar);
        View skipButton;
        RecyclerView itemsList = findViewById(R.id.items);
        public ActivityViews() {
            skipButton = findViewById(R.id.skip);
            skipButton.setOnClickListener(this::onSkipClick);
        }

        private void onSkipClick(View view) {
            returnResult();
        }

    }
}
