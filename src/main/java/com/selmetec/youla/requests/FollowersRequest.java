/*
 * Requests the followers of one user through the shared subscription list request. It sets mode 1
 * and the requested user id after the super call.
 */
package com.selmetec.youla.requests;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.models.User;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class FollowersRequest extends SubscriptionsUserListRequest {

	public FollowersRequest(String userId, 
			@Nullable YParams params,
			@Nullable YResponseListener<Boolean> listener,
			@Nullable YErrorListener errorListener) {
		super(params, User.URI.FOLLOWERS(userId), listener, errorListener);
		// FollowingsRequest uses mode 0 in the same place.
		mode = 1;
		requestUserId = userId;
	}
}
