/*
 * Lets the user pick a location from a map page or a subway list. The starting location comes in
 * under EXTRA_LOCATION, and a pin-button choice goes back under the same key. onCreate reads that
 * location, builds the toolbar, then loads location and subway data asynchronously; when the data
 * arrives, a LocationPagerAdapter drives the pager. A toolbar SearchView shares per-page query
 * text, hints and autocomplete with that adapter. mAdapter, mSearchView and mSearchMenuItem stay
 * null until the data load or menu creation has run.
 */
package com.selmetec.youla.activities.location;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.SearchAutoCompleteAdapter;
import com.selmetec.youla.adapters.viewpager.LocationPagerAdapter;
import com.selmetec.youla.fragments.location.MapFragment;
import com.selmetec.youla.fragments.location.SubwaysFragment;
import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.loader.AddressSubwayLoader;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.utils.UIUtil;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.google.android.material.tabs.TabLayout;

import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.List;

public class AddressSubwayActivity extends YActivity implements MapFragment.MapFragmentCallback, SubwaysFragment.OnSubwaySelectedListener, HasAndroidInjector {
	private static final String TAG = AddressSubwayActivity.class.getSimpleName();
	public static final String
		EXTRA_LOCATION = TAG + ".EXTRA.LOCATION";
	/**
	 * Starting location from the launch intent, or null when the intent has none. The loader and
	 * the toolbar title both use it.
	 */
	private ExtendedLocation mLocation;

	private LocationPagerAdapter mAdapter;
	private MaterialDialog mProgress;
	private SearchView mSearchView;
	private MenuItem mSearchMenuItem;
	/**
	 * Query changes trigger searches only while this is true, so setQuery calls made while the
	 * search is collapsed start no search.
	 */
	private boolean mMenuItemExpanded;

	private AddressSubwayViewHolder mViewHolder;
	/**
	 * Kept so the previous listener can be removed before a new one is added; otherwise every page
	 * switch would stack another resize listener on the anchor.
	 */
	private View.OnLayoutChangeListener mDropDownLayoutListener;

	/**
	 * Looks views up from the current content view, so it must be created after setContentView.
	 */
	class AddressSubwayViewHolder {
		Toolbar mToolbar;
		ViewPager mPager;
		TabLayout mTabs;

		public AddressSubwayViewHolder() {
			mToolbar = findViewById(R.id.toolbar);
			mPager = findViewById(R.id.pager);
			mTabs = findViewById(R.id.tabs);
		}
	}

	public static void open(Activity activity, ExtendedLocation location) {
		Intent intent = new Intent(activity, AddressSubwayActivity.class);
		intent.putExtra(EXTRA_LOCATION, location);
		// The caller receives request code 127 in onActivityResult, with the picked location under
		// EXTRA_LOCATION.
		activity.startActivityForResult(intent, 127);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_subway);
		// initData must run before initViewHolder, because setupToolbar builds the title from
		// mLocation.
		initData();
		initViewHolder();

		loadData();
	}

	private void loadData() {
		mProgress = UIUtil.showProgress(this);
		// Being offline only shows a toast; the load is still attempted, and any failure goes to
		// displayLoadingError.
		if (!NetworkUtils.isOnline(AddressSubwayActivity.this)) {
			showToast(R.string.no_connection);
		}

		AddressSubwayLoader addressSubwayLoader = new AddressSubwayLoader(this, getYApplication().requestManager);
		// The progress dialog is hidden only in doOnSuccess, just before setupViewPager receives
		// the data.
		addDisposable(addressSubwayLoader.loadData(mLocation)
				.compose(SchedulersTransformer.single())
				.doOnSuccess(data -> UIUtil.hideProgress(mProgress))
				.subscribe(data -> setupViewPager(data), this::displayLoadingError));
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			mLocation = intent.getParcelableExtra(EXTRA_LOCATION);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_address_subway, menu);

		mSearchMenuItem = menu.findItem(R.id.action_search);
		MenuItemCompat.setOnActionExpandListener(mSearchMenuItem, new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				mMenuItemExpanded = true;
				if (mAdapter != null && mSearchView != null) {
					// Posting defers filling in the current page's stored query until the expand
					// has been handled.
					mSearchView.post(() -> {
						String query = mAdapter.getQuery(mViewHolder.mPager.getCurrentItem());
						mSearchView.setQuery(query, true);
					});
				}
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				mMenuItemExpanded = false;
				return true;
			}
		});

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The search view is fetched again and its listeners reattached each time the menu is
		// prepared, using the mSearchMenuItem set in onCreateOptionsMenu.
		createSearchView();
		updateSearchView(mViewHolder.mPager.getCurrentItem());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSetPlaceTitle(CharSequence title, boolean fromPinButton) {
		setTitle(title);

		// Page 0 holds the map, so its stored query is replaced with the new place title even
		// while the search is closed.
		mAdapter.setQuery(0, title.toString());

		// if search view is expanded
		if (mSearchView != null
				&& mSearchMenuItem.isActionViewExpanded()) {

			if (mViewHolder.mPager.getCurrentItem() == 0) {
				// A pin-button title clears the query instead of showing the title; the search is
				// then collapsed.
				mSearchView.setQuery(fromPinButton ? null : title, true);
				if (mSearchMenuItem != null) {
					MenuItemCompat.collapseActionView(mSearchMenuItem);
				}
			}
		}
	}

	@Override
	public void onPinButtonClick(ExtendedLocation location) {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_LOCATION, location);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onSubwaySelected(SubwayItem subway) {
		if (subway != null) {
			// The subway is handed to the map only when page 0 holds a MapFragment, and the pager
			// switches to that page first.
			Fragment fragment = mAdapter.getItem(0);

			if (fragment instanceof MapFragment) {
				mViewHolder.mPager.setCurrentItem(0);
				((MapFragment) fragment).setSubwayLocationOnMap(subway);
			}
		}
	}

	private void initViewHolder() {
		mViewHolder = new AddressSubwayViewHolder();
		setupToolbar();
	}

	private void setupToolbar() {
		setSupportActionBar(mViewHolder.mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);
		CharSequence title = ExtendedLocationKt.getAddressString(mLocation, false);
		setTitle(TextUtils.isEmpty(title) ? getString(R.string.address_or_subway) : title);
	}

	private void createSearchView() {
		// Get the SearchView and set the searchable configuration
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);
		ImageView closeButton = (ImageView) mSearchView.findViewById(ru.albenix.amru.R.id.search_close_btn);
		closeButton.setImageResource(R.drawable.clear);
		// Clearing restores the page-specific clear text from the adapter, or an empty string
		// before the data has loaded, and then puts the cursor at the end of that text.
		closeButton.setOnClickListener(v -> {
			mSearchView.setQuery(mAdapter != null
					? mAdapter.getClearText(mViewHolder.mPager.getCurrentItem()) : "", false);
			final SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) mSearchView.findViewById(ru.albenix.amru.R.id.search_src_text);
			searchText.requestFocus();
			searchText.setSelection(mSearchView.getQuery().length());
		});
		// Reflection sets TextView's private mCursorDrawableRes to change the caret drawable. If
		// the field is missing or inaccessible, the exception is only printed and the default
		// caret stays.
		try {
			SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) mSearchView.findViewById(ru.albenix.amru.R.id.search_src_text);
			Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			mCursorDrawableRes.setAccessible(true);
			mCursorDrawableRes.set(searchText, R.drawable.search_view_cursor);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		if (searchManager != null
				&& mSearchView != null) {
			// Integer.MAX_VALUE removes the default width cap, so the search view can fill the
			// toolbar.
			mSearchView.setMaxWidth(Integer.MAX_VALUE);
			mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
			// Listen to search view query text changes
			mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String query) {
					hideSoftKeyboard();
					return true;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					// Typing searches only the current page and only while expanded; mAdapter is
					// null until the data has loaded.
					if (mAdapter != null
							&& mMenuItemExpanded) {
						mAdapter.makeSearch(newText, mViewHolder.mPager.getCurrentItem());
					}
					return true;
				}
			});
		}
	}

	private void setupViewPager(Pair<ExtendedLocation, List<SubwayItem>> data) {
		if (data != null) {
			// A null result leaves the pager without an adapter and mAdapter null.
			mAdapter = new LocationPagerAdapter(getSupportFragmentManager(), data);
			mViewHolder.mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					updateSearchView(position);
					if (position == 0
							&& mSearchMenuItem != null) {
						// Returning to the first page closes the search.
						MenuItemCompat.collapseActionView(mSearchMenuItem);
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			mViewHolder.mPager.setAdapter(mAdapter);
			// Tabs are hidden when the subway list is null or empty.
			if (data.second == null
					|| data.second.isEmpty()) {
				mViewHolder.mTabs.setVisibility(View.GONE);
			} else {
				mViewHolder.mTabs.setVisibility(View.VISIBLE);
				mViewHolder.mTabs.setupWithViewPager(mViewHolder.mPager);
			}
			// Repeated here because onPrepareOptionsMenu may have run before mAdapter existed,
			// when updateSearchView did nothing.
			updateSearchView(mViewHolder.mPager.getCurrentItem());
		}
	}

	private void updateSearchView(int position) {
		if (mAdapter != null
				&& mSearchView != null) {
			mSearchView.setQueryHint(mAdapter.getSearchViewHint(position));
			SearchAutoCompleteAdapter autocompleteAdapter = mAdapter.getSearchAdapter(position);
			final SearchView.SearchAutoComplete autoCompleteTextView = (SearchView.SearchAutoComplete) mSearchView.findViewById(ru.albenix.amru.R.id.search_src_text);
			if (autocompleteAdapter != null) {
				View dropDownAnchor =
						mSearchView.findViewById(autoCompleteTextView.getDropDownAnchor());
				if (dropDownAnchor != null) {
					// stretch the suggestions drop-down to the full display width
					dropDownAnchor.removeOnLayoutChangeListener(mDropDownLayoutListener);
					// On each layout pass, shifts the drop-down left by the anchor's screen x and
					// widens it to the display. An anchor at x=72 on a 1080-pixel-wide display
					// gives an offset of -72 and a width of 1080.
					mDropDownLayoutListener = (v, left, top, right, bottom,
															  oldLeft, oldTop, oldRight, oldBottom) -> {
						int[] screenPos = new int[2];
						v.getLocationOnScreen(screenPos);

						Rect displayFrame = new Rect();
						getWindowManager().getDefaultDisplay().getRectSize(displayFrame);

						autoCompleteTextView.setDropDownHorizontalOffset(-screenPos[0]);
						autoCompleteTextView.setDropDownWidth(displayFrame.width());
					};
					dropDownAnchor.addOnLayoutChangeListener(mDropDownLayoutListener);
				}
				// Picking a suggestion fills the query with its description, collapses the search,
				// and asks the adapter to resolve the place for the page captured when this
				// listener was set.
				autoCompleteTextView.setOnItemClickListener((adapterView, view, i, l) -> {
					hideSoftKeyboard();
					Prediction prediction = autocompleteAdapter.getPrediction(i);
					String description = prediction.getDescription();
					mSearchView.setQuery(description, true);
					autoCompleteTextView.setSelection(0);
					if (mSearchMenuItem != null) {
						MenuItemCompat.collapseActionView(mSearchMenuItem);
					}

					mAdapter.makePlaceRequest(position, prediction);
				});
			}
			// A null adapter is still set, which drops suggestions left over from another page.
			autoCompleteTextView.setAdapter(autocompleteAdapter);
			// Reapplies the page's stored query after pending view work. Passing true also submits
			// it, which hides the keyboard.
			mSearchView.post(() -> mSearchView.setQuery(mAdapter.getQuery(position), true));
		}
	}
}
