/*
 * Supplies the activity's pager with LocationFragment pages: a map page at index 0, plus a subways
 * page at index 1 only when the subway list is non-empty. The activity's query, hint,
 * search-adapter and request calls are routed by page index to the fragment stored at that index.
 * instantiateItem stores the fragment the FragmentManager actually attaches, so later calls reach
 * that instance rather than one created in initFragments.
 */
package com.selmetec.youla.features.location.subway.presentation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.features.location.LocationFragment;
import com.selmetec.youla.features.location.map.MapFragment;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.location.geo.api.domain.Prediction;
import com.selmetec.youla.location.geo.api.presentation.PlacesAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used to resolve the resource ids returned for page titles and search hints.
     */
    @Nullable private final Context context;
    private List<LocationFragment> fragments;

    public LocationPagerAdapter(FragmentManager manager, Pair<ExtendedLocation, List<SubwayItem>> pair, @Nullable Context context) {
        // Only the current page is moved to the resumed state; the other page stays started.
        super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        initFragments(pair);
    }

    private void initFragments(Pair<ExtendedLocation, List<SubwayItem>> pair) {
        fragments = new ArrayList<>();
        fragments.add(MapFragment.newInstance(pair.first));
        // A null or empty subway list gives a single map page.
        if(pair.second != null && !pair.second.isEmpty()) {
            fragments.add(SubwaysFragment.newInstance(pair.second));
        }
    }

    public String getClearText(int position) {
        return fragments.get(position).getClearText();
    }

    @Override
    public int getCount() {
        // Returns zero when the list has not been set.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment already held by the FragmentManager for this position
        // before creating one through getItem.
        Object item = super.instantiateItem(container, position);
        if (item instanceof LocationFragment) {
            fragments.set(position, (LocationFragment) item);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages return a string resource id, resolved here against the stored context.
        return context.getString(fragments.get(position).getTitle());
    }

    public String getQuery(int position) {
        return fragments.get(position).getQuery();
    }

    @Nullable
    public PlacesAutoCompleteAdapter getSearchAdapter(int position) {
        return fragments.get(position).getSearchAdapter();
    }

    @Nullable
    public String getSearchViewHint(int position) {
        return context.getString(fragments.get(position).getSearchViewHint());
    }

    public void makePlaceRequest(int position, Prediction prediction) {
        fragments.get(position).makePlaceRequest(prediction);
    }

    public void makeSearch(String newText, int i) {
        fragments.get(i).makeSearch(newText);
    }

    public void setQuery(int position, String query) {
        final LocationFragment fragment = fragments.get(position);
        // Skips the call when the slot holds null.
        if (null != fragment) {
            fragment.setQuery(query);
        }
    }
}
