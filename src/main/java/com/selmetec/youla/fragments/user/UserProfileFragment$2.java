/*
 * Tab listener built on the support library's view-pager tab listener: it keeps the base behaviour
 * for the pager and then has the fragment refresh its tab states.
 */
package com.selmetec.youla.fragments.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class UserProfileFragment$2 extends TabLayout.ViewPagerOnTabSelectedListener {
				final UserProfileFragment fragment;

				UserProfileFragment$2( UserProfileFragment fragment,  ViewPager viewPager) {
								super(viewPager);
								this.fragment = fragment;
				}

				@Override
				public void a( TabLayout.Tab tab) {
								// The base call runs first; then the tab's position goes, with the
								// fragment's tabLayout, to refreshTabStates.
								super.a(tab);
								int position = tab.getPosition();
								UserProfileFragment.refreshTabStates(this.fragment, this.fragment.tabLayout, position);
				}
}
