/*
 * Shows a searchable list of subway stations and writes the user's pick back into a list of
 * dynamic form items, which is returned to the caller. open packs both lists and a skip flag into
 * the intent. onCreate reads them from saved state or the intent, then builds the toolbar, skip
 * button and list. A plain tap copies the chosen station into each item with the subway_station
 * slug and finishes with RESULT_OK; the skip button returns the items unchanged. Typing in the
 * toolbar search view filters the adapter.
 */
package com.selmetec.youla.activities;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.SubwayItemAdapter;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.SelectExtItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubwayActivity extends YActivity implements SubwayItemAdapter.OnSubwayItemClickListener {

	private static final String TAG = SubwayActivity.class.getSimpleName();

	private static final String EXTRA_SHOW_SKIP          = TAG + "EXTRA.SHOW_SKIP";
	public static final String EXTRA_SUBWAY_ITEMS        = TAG + ".EXTRA.SUBWAY_ITEMS";
	public static final String EXTRA_ITEMS               = TAG + ".EXTRA.ITEMS";

	private static final String EXTRA_CATEGORY_TITLE     = TAG + ".EXTRA.CATEGORY_TITLE";

	public static final String EMPTY_SUBWAY_TAG          = TAG + ".EMPTY.SUBWAY.TAG";

	private List<SubwayItem> mSubwayItems;
	private List<AbsDynamicItem> mItems;
	private boolean mShowSkip;

	private SearchView mSearchView;

	private SubwayViewHolder mViewHolder;
	private SubwayItemAdapter mAdapter;

	/**
	 * Both lists are cast to ArrayList, so callers must pass ArrayList instances or null; the
	 * result is delivered to the calling activity's onActivityResult.
	 */
	public static void open(Activity activity, List<AbsDynamicItem> items, List<SubwayItem> subwayItems, boolean showSkip) {
		Intent intent = new Intent(activity, SubwayActivity.class);
		intent.putExtra(EXTRA_SUBWAY_ITEMS, (ArrayList) subwayItems);
		intent.putExtra(EXTRA_ITEMS, (ArrayList) items);
		intent.putExtra(EXTRA_SHOW_SKIP, showSkip);
		activity.startActivityForResult(intent, 300);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subway);
		initData(savedInstanceState);
		initViewHolder();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_subway, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs on every menu preparation, so the search view is looked up again and its listener
		// replaced each time.
		createSearchView(menu);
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
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putParcelableArrayList(EXTRA_SUBWAY_ITEMS, (ArrayList) mSubwayItems);
		bundle.putParcelableArrayList(EXTRA_ITEMS, (ArrayList) mItems);
		bundle.putBoolean(EXTRA_SHOW_SKIP, mShowSkip);
	}

	private void createSearchView(Menu menu) {
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		MenuItem item = menu.findItem(R.id.action_search);
		mSearchView = (SearchView) MenuItemCompat.getActionView(item);

		ImageView close = (ImageView) mSearchView.findViewById(ru.albenix.amru.R.id.search_close_btn);
		close.setImageResource(R.drawable.clear);
		// Set cursor drawable to searchView
		try {
			// Sets a private TextView field by reflection to change the cursor drawable; if the
			// field is missing or inaccessible, the stack trace is printed and the default cursor
			// stays.
			SearchView.SearchAutoComplete mSearchAutoComplete = mSearchView.findViewById(ru.albenix.amru.R
					.id.search_src_text);
			final Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			mCursorDrawableRes.setAccessible(true);
			mCursorDrawableRes.set(mSearchAutoComplete, R.drawable.search_view_cursor);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		if (null != searchManager && mSearchView != null) {
			mSearchView.setQueryHint(getString(R.string.search_subway));
			// Integer.MAX_VALUE lets the expanded search view take the whole toolbar width.
			mSearchView.setMaxWidth(Integer.MAX_VALUE);
			mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
			mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String s) {
					hideSoftKeyboard();
					return true;
				}

				@Override
				public boolean onQueryTextChange(String s) {
					// Filtering happens on every keystroke, which is why submit only hides the
					// keyboard.
					mAdapter.filter(s);
					return true;
				}
			});
		}
	}

	/**
	 * Returns mItems whether or not updateSubway changed them.
	 */
	private void returnResult() {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_ITEMS, (ArrayList) mItems);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void initData(Bundle savedInstanceState) {
		// Saved state wins over intent extras, so a recreated screen keeps its data. With neither
		// bundle present, the lists stay null and the skip flag stays false.
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
		if (bundle != null) {
			mSubwayItems = bundle.getParcelableArrayList(EXTRA_SUBWAY_ITEMS);
			mItems = bundle.getParcelableArrayList(EXTRA_ITEMS);
			mShowSkip = bundle.getBoolean(EXTRA_SHOW_SKIP, false);
		}
	}

	private void initViewHolder() {
		// Must run after setContentView and initData, because the holder looks up views and the
		// skip visibility reads mShowSkip.
		mViewHolder = new SubwayViewHolder();
		initToolbar();
		mViewHolder.mSkip.setVisibility(mShowSkip ? View.VISIBLE : View.GONE);
		initRecyclerView();
	}

	private void initRecyclerView() {

		// A null or empty station list becomes one placeholder row, tagged EMPTY_SUBWAY_TAG and
		// drawn with its own layout; choosing it clears the subway value.
		if (mSubwayItems == null || mSubwayItems.isEmpty()) {
			List<SubwayItem> items = new ArrayList<>();
			items.add(createEmptySubway());
			mAdapter = new SubwayItemAdapter(items, false, R.layout.empty_subway_item);
		} else {
			mAdapter = new SubwayItemAdapter(mSubwayItems, false);
		}

		mAdapter.setCallback(this);
		mViewHolder.mItems.setLayoutManager(new LinearLayoutManager(this));
		mViewHolder.mItems.setAdapter(mAdapter);
	}

	private SubwayItem createEmptySubway() {
		SubwayItem item = new SubwayItem();
		item.setTag(EMPTY_SUBWAY_TAG);
		item.setName(getString(R.string.add_field_not_select));
		return item;
	}

	private void initToolbar() {
		setSupportActionBar(mViewHolder.mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);
		setTitle(R.string.closest_subway);
	}

	@Override
	public void onSubwayItemClick(int position, boolean selectionMode) {
		// Ignores clicks on rows that no longer have an adapter position.
		if (position == RecyclerView.NO_POSITION) return;
		if (selectionMode) {
			mAdapter.updateSelection(position);
		} else {
			updateSubway(mAdapter.getItem(position));
			returnResult();
		}
	}

	/**
	 * Each item with the subway_station slug is cast to SelectExtItem. Choosing the placeholder
	 * gives it an empty value list; choosing a station gives it exactly one selected Value
	 * carrying that station's id, order, name and icon. Both lists are copied into ArrayList
	 * because the Collections lists cannot be modified.
	 */
	private void updateSubway(SubwayItem subwayItem) {
		if (mItems == null || mItems.isEmpty()) { return; }

		for (AbsDynamicItem item : mItems) {
			if (!TextUtils.equals(item.getSlug(), "subway_station")) { continue; }

			if (!TextUtils.isEmpty(subwayItem.getTag()) && subwayItem.getTag().equals(EMPTY_SUBWAY_TAG)) {
				((SelectExtItem) item).setValues(new ArrayList<>(Collections.EMPTY_LIST));
			} else {
				SelectItem.Value value = new SelectItem.Value();
				value.setSelected(true);
				value.setId(subwayItem.getId());
				value.setOrder(subwayItem.getOrder());
				value.setValue(subwayItem.getName());
				value.setIcon(subwayItem.getIcon());
				((SelectExtItem) item).setValues(new ArrayList<>(Collections.singletonList(value)));
			}
		}
	}

	/**
	 * Finds the toolbar, list and skip views; a skip click returns the items without touching
	 * them.
	 */
	class SubwayViewHolder {

		Toolbar mToolbar;
		View mSkip;

		RecyclerView mItems;

		public SubwayViewHolder() {
			mToolbar = (Toolbar) findViewById(R.id.toolbar);
			mItems = (RecyclerView) findViewById(R.id.items);

			mSkip = findViewById(R.id.skip);
			mSkip.setOnClickListener(v -> returnResult());
		}
	}
}
