/*
 * Feeds a two-page pager with order lists. Page 0 gets an OrderListFragment for
 * Order.URI.FIRST_LIST and page 1 one for SECOND_LIST. Both fragments receive the shared
 * AppBarLayout, and the page titles come from the constructor.
 */
package com.selmetec.youla.adapters;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.fragments.OrderListFragment;

public class OrdersPagerAdapter extends FragmentPagerAdapter {

    private AppBarLayout appBarLayout;
    private String firstTitle;
    private String secondTitle;

    public OrdersPagerAdapter(FragmentManager fm, AppBarLayout appBarLayout, String firstTitle, String secondTitle) {
        super(fm);
        this.appBarLayout = appBarLayout;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 maps to SECOND_LIST. FragmentPagerAdapter calls this only when
        // the page's fragment does not already exist in the FragmentManager.
        return OrderListFragment.newInstance(position == 0 ? Order.URI.FIRST_LIST : Order.URI.SECOND_LIST, appBarLayout);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return firstTitle;
            case 1:
                return secondTitle;
        }
        // Out-of-range positions fall back to the first title.
        return firstTitle;
    }
}
