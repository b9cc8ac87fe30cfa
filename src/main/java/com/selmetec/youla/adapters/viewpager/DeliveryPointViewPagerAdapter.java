/*
 * Supplies a ViewPager with two fixed pages: a map of delivery points at position 0 and a list at
 * position 1. Tab titles come from string resources in the same order. The pager's instantiateItem
 * and destroyItem calls are mirrored into a SparseArray keyed by position.
 */
package com.selmetec.youla.adapters.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selmetec.youla.R;
import com.selmetec.youla.features.delivery.presentation.ListDeliveryPointFragment;
import com.selmetec.youla.fragments.payment.MapDeliveryPointFragment;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPointViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds a fragment only while it is attached, from instantiateItem until destroyItem removes
     * it.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private List<String> tabTitles;
    private Context context;

    public DeliveryPointViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        initTabTitles();
    }

    /**
     * The order must match getItem: index 0 is the map and index 1 is the list. getPageTitle
     * indexes this list directly, so any position above 1 throws IndexOutOfBoundsException.
     */
    private void initTabTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add(context.getString(R.string.on_map));
        tabTitles.add(context.getString(R.string.on_list));
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 1:
                return new ListDeliveryPointFragment();

            // Position 0, and any value other than 1, gets the map fragment from its static
            // getInstance, while the list page is built new on every call.
            default:
                return MapDeliveryPointFragment.getInstance();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super either reuses a fragment restored from state or calls getItem, so recording here
        // covers both cases.
        Fragment fragment =  (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
