/*
 * Success handler for a user request. It stops the pull-to-refresh spinner and stores the returned
 * user on the fragment. It then tells the bottom-sheet listener, if one is set, and saves the user
 * to the account when the profile is the viewer's own. Last, it redraws the profile through
 * bindUser.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YResponseListener;

class UserProfileFragment$5 implements YResponseListener<LocalUser> {
				final UserProfileFragment fragment;

				UserProfileFragment$5(UserProfileFragment fragment) {
								this.fragment = fragment;
				}

				@Override
				public void onSuccess( LocalUser user) {
								// The spinner stops before the null check, so a null user ends the
								// refresh without changing the profile on screen.
								this.fragment.swipeRefreshLayout.setRefreshing(false);
								if (user != null) {
												this.fragment.user = user;
												if (this.fragment.bottomSheetListener != null) {
																this.fragment.bottomSheetListener.onUserSelected(this.fragment.user);
												}
												if (this.fragment.isOwnProfile && this.fragment.appContext != null) {
																new YAccountManager(this.fragment.appContext).updateAccount(this.fragment.user);
												}
												this.fragment.bindUser();
								}
				}
}
