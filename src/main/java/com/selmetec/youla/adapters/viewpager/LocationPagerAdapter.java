/*
 * Builds the pages of a location picker: a map page at position 0 always, plus a subway page at
 * position 1 only when the pair's subway list is non-empty, so the count is 1 or 2. The remaining
 * methods forward search, query and text requests to the LocationFragment at a given position.
 * instantiateItem replaces the stored fragment with the one the FragmentManager actually returns,
 * which after recreation can be a restored instance rather than the one built here, so forwarded
 * calls reach the fragment on screen.
 */
package com.selmetec.youla.adapters.viewpager;

import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmetec.youla.adapters.SearchAutoCompleteAdapter;
import com.selmetec.youla.fragments.location.LocationFragment;
import com.selmetec.youla.fragments.location.MapFragment;
import com.selmetec.youla.fragments.location.SubwaysFragment;
import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.models.entity.ExtendedLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationPagerAdapter extends FragmentPagerAdapter {
	private List<LocationFragment> mFragments;

	public LocationPagerAdapter(FragmentManager fm, Pair<ExtendedLocation, List<SubwayItem>> parcelable) {
		super(fm);
		initFragments(parcelable);
	}

	private void initFragments(Pair<ExtendedLocation, List<SubwayItem>> parcelable) {
		mFragments = new ArrayList<>();
		// The pair must be non-null; its first value is passed on even if null, and only the
		// subway list is checked.
		mFragments.add(MapFragment.newInstance(parcelable.first));
		List<SubwayItem> subwayItems = parcelable.second;
		// A null or empty subway list leaves a single page, so calls with position 1 then throw
		// IndexOutOfBoundsException.
		if (subwayItems != null && !subwayItems.isEmpty()) {
			mFragments.add(SubwaysFragment.newInstance(subwayItems));
		}
	}

	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		if (item instanceof LocationFragment) {
			// Keeps the list pointing at the live fragment instance for later forwarding calls.
			mFragments.set(position, (LocationFragment) item);
		}
		return item;
	}

	public int getCount() {
		return mFragments != null ? mFragments.size() : 0;
	}

	/**
	 * Titles come from each fragment rather than the adapter, so tab labels follow whichever pages
	 * were created.
	 */
	public CharSequence getPageTitle(int position) {
		return mFragments.get(position).getTitle();
	}

	public SearchAutoCompleteAdapter getSearchAdapter(int position) {
		return mFragments.get(position).getSearchAdapter();
	}

	public void makePlaceRequest(int position, Prediction model) {
		mFragments.get(position).makePlaceRequest(model);
	}

	public String getSearchViewHint(int position) {
		return mFragments.get(position).getSearchViewHint();
	}

	public void makeSearch(String query, int position) {
		mFragments.get(position).makeSearch(query);
	}

	public String getQuery(int position) {
		return mFragments.get(position).getQuery();
	}

	public void setQuery(int fragmentPosition, String query) {
		LocationFragment fragment = mFragments.get(fragmentPosition);
		if (fragment != null) {
			fragment.setQuery(query);
		}
	}

	public String getClearText(int fragmentPosition) {
		return mFragments.get(fragmentPosition).getClearText();
	}
}
