/*
 * Backs a two-page pager. Page 0 is a new FavoritesFragment that gets the tab layout as its header
 * view, and page 1 is a new SubscriptionsGroupFragment. Page titles come from the two labels
 * passed to the constructor. Each live fragment is recorded by position, added in instantiateItem
 * and removed in destroyItem, so perfomFragmentAction can forward an action only to a page that
 * currently exists and implements PageActionFragment.
 */
package com.selmetec.youla.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmetec.youla.fragments.FragmentAction;
import com.selmetec.youla.fragments.PageActionFragment;
import com.selmetec.youla.fragments.catalog.FavoritesFragment;
import com.selmetec.youla.fragments.catalog.SubscriptionsGroupFragment;
import com.google.android.material.tabs.TabLayout;

public class PreferencesAdapter extends FragmentPagerAdapter {

    /**
     * Maps page position to its live fragment, holding only pages between instantiateItem and
     * destroyItem.
     */
    private final SparseArray<Fragment> fragments =
            new SparseArray<>(2);
    private final String subscriptionsLabel;
    private final String favLabel;

    private TabLayout tabLayout;

    public PreferencesAdapter(FragmentManager fm, TabLayout tabLayout, String favLabel, String subsLabel) {
        super(fm);
        this.tabLayout = tabLayout;
        this.favLabel = favLabel;
        this.subscriptionsLabel = subsLabel;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int pos) {
        switch (pos) {
            // Default falls through to case 0, so any position other than 1 (for example 5)
            // produces a favorites page.
            default:
            case 0:
                FavoritesFragment fragment = new FavoritesFragment();
                fragment.setHeaderView(tabLayout);
                return fragment;
            case 1:
                return new SubscriptionsGroupFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            default:
                return favLabel;
            case 1:
                return subscriptionsLabel;
        }
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // The superclass can hand back a fragment the FragmentManager already holds instead of
        // calling getItem, so recording here covers both new and restored pages.
        Fragment f = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public void perfomFragmentAction(int pageNum, FragmentAction fragmentAction ) {
        // Null for a page not yet instantiated, and instanceof is false for null, so the action is
        // silently dropped.
        Fragment f = fragments.get(pageNum);
        if(f instanceof PageActionFragment) {
            ((PageActionFragment)f).handleAction(fragmentAction);
        }
    }

    public static final class Constants {

        /**
         * Maps a pager index to a tab index: 0 and 1 pass through, and anything else, such as 3 or
         * -1, gives 0.
         */
        public static int getCheckedTab(int currentItem) {
            switch (currentItem) {
                case 0:
                case 1:
                    return currentItem;
            }
            return 0;
        }
    }
}
