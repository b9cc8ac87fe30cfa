/*
 * Click listener that sends the fragment's create analytics event.
 */
package com.selmetec.youla.fragments.user;

import android.view.View;

class UserProfileFragment$3 implements View.OnClickListener {
				final UserProfileFragment fragment;

				UserProfileFragment$3(UserProfileFragment fragment) {
								this.fragment = fragment;
				}

				@Override
				public void onClick(View v) {
								// Skipped when the fragment has no activity, for example when a
								// click arrives after it was detached.
								if (this.fragment.getActivity() != null) {
												this.fragment.sendCreateAnalytics();
								}
				}
}
