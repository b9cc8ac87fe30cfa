/*
 * Supplies a ViewPager with two statistics fragments, week at position 0 and month at position 1,
 * with localized titles read once in the constructor. Fragments are recorded in a position-keyed
 * SparseArray when the pager instantiates them and dropped when it destroys them. That lets
 * onPageSelected forward the selection to whichever fragment is currently alive for that position,
 * and skip it when none is.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selmetec.youla.R;

import java.util.ArrayList;
import java.util.List;

public class ProductStatisticsViewPagerAdapter extends FragmentStatePagerAdapter {
	public static final int POSITION_WEEK = 0;
	public static final int POSITION_MONTH = 1;
	/**
	 * Built in the same order as POSITION_WEEK and POSITION_MONTH, so getPageTitle can index it
	 * directly by position.
	 */
	private List<String> titles;
	private final SparseArray<Fragment> registeredFragments = new SparseArray<>();
	private final StatisticsView.OnPageSelectListener listener;

	public ProductStatisticsViewPagerAdapter(Context context, FragmentManager fragmentManager,
			StatisticsView.OnPageSelectListener listener) {
		super(fragmentManager);
		this.listener = listener;
		initTitles(context);
	}

	private void initTitles(Context context) {
		titles = new ArrayList<>();
		titles.add(context.getString(R.string.week));
		titles.add(context.getString(R.string.month));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the entry before the superclass call keeps the map from holding a fragment the
		// pager has let go of, so a later lookup for this position returns null.
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			// The week page passes 1 and the month page passes 2, which matches the number this
			// package uses for the month chart mode.
			case POSITION_WEEK: return ProductStatisticsPageFragment.getInstance(1, listener);
			case POSITION_MONTH: return ProductStatisticsPageFragment.getInstance(2, listener);
		}
		return null;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass can hand back a fragment restored from saved state rather than one built
		// by getItem, so registering here records whichever instance is actually shown.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

	public void onPageSelected(int position) {
		ProductStatisticsPageFragment fragment = (ProductStatisticsPageFragment) getRegisteredFragment(position);
		if (fragment != null) fragment.onPageSelected();
	}
}
