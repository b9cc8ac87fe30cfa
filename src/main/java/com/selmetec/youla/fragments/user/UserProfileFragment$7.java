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
								// The photo opens only when there is a non-empty image url and a
								// context.
								if (this.fragment.user == null || this.fragment.user.image == null || TextUtils.isEmpty(this.fragment.user.image.url) || this.fragment.appContext == null) {
												return;
								}
								PhotoWatchActivity.start2(this.fragment.appContext, this.fragment.user.image);
				}
}
