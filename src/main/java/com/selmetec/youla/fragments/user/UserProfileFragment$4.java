/*
 * Click listener that closes the activity passed in when the listener was built, rather than one
 * looked up from the fragment on click.
 */
package com.selmetec.youla.fragments.user;

import android.app.Activity;
import android.view.View;

class UserProfileFragment$4 implements View.OnClickListener {
				final UserProfileFragment fragment;

				final Activity activity;

				UserProfileFragment$4(  UserProfileFragment fragment,  Activity activity) {
								this.fragment = fragment;
								this.activity = activity;
				}

				@Override
				public void onClick(View v) {
								this.activity.finish();
				}
}
