/*
 * Supplies the profile's product-list pages to a view pager. Each position becomes a
 * UserProductsListFragment for the user with a page type. The adapter keeps the pages that
 * currently exist so the fragment can reach them through getFragment. Setting pendingPosition
 * makes that page reload when the pager next instantiates it.
 */
package com.selmetec.youla.fragments.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.selmetec.youla.R;

public final class UserProfileFragment$UserPagesAdapter extends FragmentStatePagerAdapter {
				private CharSequence firstTitle;
				private FloatingActionButton fab;
				/**
				 * Filled in instantiateItem and cleared in destroyItem, so it holds only pages
				 * that exist right now.
				 */
				SparseArray<Fragment> fragments = new SparseArray<>();
				private AppBarLayout appBarLayout;
				private Context context;
				private boolean isOwnProfile;
				/**
				 * -1 matches no position, so no page reloads until a caller sets a real index;
				 * this class never resets it.
				 */
				public int pendingPosition = -1;
				private CharSequence secondTitle;
				private CharSequence thirdTitle;
				private String userId;

				public UserProfileFragment$UserPagesAdapter( Context ctx,  String userId,  Resources r,  FragmentManager fm,  AppBarLayout appBarLayout,  FloatingActionButton fab,  boolean isOwnProfile) {
								super(fm);
								this.firstTitle = r.getText(R.string.user_profile_active_tab);
								this.secondTitle = r.getText(R.string.user_profile_sold_tab);
								this.thirdTitle = r.getText(R.string.user_profile_archive_tab);
								this.userId = userId;
								this.appBarLayout = appBarLayout;
								this.fab = fab;
								this.isOwnProfile = isOwnProfile;
								this.context = ctx;
				}

				@Override
				public int getCount() {
								// Only the owner's profile gets the third page, whose title is the
								// archive tab.
								return this.isOwnProfile ? 3 : 2;
				}

				@Override
				public CharSequence getPageTitle(int position) {
								switch (position) {
												case 0:
																return this.firstTitle;
												case 1:
																return this.secondTitle;
												default:
																return this.thirdTitle;
								}
				}

				/**
				 * Positions 1 and 2 keep their number as page type; any other position, negative
				 * included, becomes type 0.
				 */
				private int pageTypeFor(int position) {
								switch (position) {
												case 1:
																return 1;
												case 2:
																return 2;
												default:
																return 0;
								}
				}

				@Override
				public Fragment getItem(int position) {
								return UserProductsListFragment.newInstance(pageTypeFor(position), this.userId, this.appBarLayout, this.fab);
				}

				@Override
				public Object instantiateItem( ViewGroup container, int position) {
								Fragment fragment = (Fragment) super.instantiateItem(container, position);
								this.fragments.put(position, fragment);
								// The cast holds because getItem only ever creates
								// UserProductsListFragment pages.
								if (this.pendingPosition == position) {
												((UserProductsListFragment) fragment).reload();
								}
								return fragment;
				}

				@Override
				public void destroyItem(ViewGroup container, int position, Object object) {
								this.fragments.remove(position);
								super.destroyItem(container, position, object);
				}

				/**
				 * Returns null for a position whose page is not instantiated, such as one the
				 * adapter has already destroyed.
				 */
				public Fragment getFragment(int position) {
								return this.fragments.get(position);
				}

				/**
				 * Gives each position a distinct power of two: 0 → 1, 1 → 2, 2 → 4, and any other
				 * position → 1.
				 */
				public static int tabFlagFor(int viewPagerPosition) {
								switch (viewPagerPosition) {
												case 1:
																return 2;
												case 2:
																return 4;
												default:
																return 1;
								}
				}
}
