/*
 * Requests the users that one user follows through the shared subscription list request. It sets
 * mode 0 and the requested user id after the super call.
 */
package com.selmetec.youla.requests;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.models.User;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class FollowingsRequest extends SubscriptionsUserListRequest {

	public FollowingsRequest(String userId,
			@Nullable YParams params,
			@Nullable YResponseListener<Boolean> listener,
			@Nullable YErrorListener errorListener) {
		super(params, User.URI.FOLLOWINGS(userId), listener, errorListener);
		// FollowersRequest uses mode 1 in the same place.
		mode = 0;
		requestUserId = userId;
	}
	
}
