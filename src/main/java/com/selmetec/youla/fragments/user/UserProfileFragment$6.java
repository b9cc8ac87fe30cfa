/*
 * Error handler for the same user request: it only stops the pull-to-refresh spinner and leaves
 * the profile on screen as it was.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;

class UserProfileFragment$6 implements YErrorListener {
				final UserProfileFragment fragment;

				UserProfileFragment$6(UserProfileFragment fragment) {
								this.fragment = fragment;
				}

				@Override
				public void onError(YError error) {
								this.fragment.swipeRefreshLayout.setRefreshing(false);
				}
}
