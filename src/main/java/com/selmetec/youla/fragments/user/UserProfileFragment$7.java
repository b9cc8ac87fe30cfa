/*
 * Click listener that opens the fragment's localUser image full screen through PhotoWatchActivity.
 */
package com.selmetec.youla.fragments.user;

import android.text.TextUtils;
import android.view.View;

import com.selmetec.youla.activities.photo.PhotoWatchActivity;

class UserProfileFragment$7 implements View.OnClickListener {
				final UserProfileFragment fragment;

				UserProfileFragment$7(UserProfileFragment fragment) {
								this.fragment = fragment;
				}

				@Override
				public void onClick(View v) {
								// Does nothing when there is no user or image, when the image link
								// is empty, or when the fragment has no context, so the viewer
								// only starts with a link to show.
								if (this.fragment.localUser == null || this.fragment.localUser.image == null || TextUtils.isEmpty(this.fragment.localUser.image.link) || this.fragment.getContext() == null) {
												return;
								}
								PhotoWatchActivity.startWithPhoto(this.fragment.getContext(), this.fragment.localUser.image);
				}
}
