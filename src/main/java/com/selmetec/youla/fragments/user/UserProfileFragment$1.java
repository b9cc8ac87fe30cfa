/*
 * Page-change listener that passes each page selection in the view pager to
 * UserProfileFragment.selectTab with the new position, so the fragment's tab state follows swipes.
 */
package com.selmetec.youla.fragments.user;

import android.support.v4.view.ViewPager;

class UserProfileFragment$1 implements ViewPager.OnPageChangeListener {
				final UserProfileFragment fragment;

				UserProfileFragment$1(UserProfileFragment fragment) {
								this.fragment = fragment;
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

				@Override
				public void onPageSelected(int position) {
								// Scroll and scroll-state events are ignored; only a finished
								// selection reaches the fragment.
								UserProfileFragment.selectTab(this.fragment, position);
				}

				@Override
				public void onPageScrollStateChanged(int state) {}
}
