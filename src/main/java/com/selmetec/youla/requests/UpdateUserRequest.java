/*
 * Sends a full user JSON as the body of a PUT to "user/<id>" and parses the reply into a
 * LocalUser, which is passed to handleMyUser before it reaches the listener.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class UpdateUserRequest extends LocalUserBaseRequest {

	public UpdateUserRequest(String userId, @NonNull JSONObject user, @Nullable YResponseListener<LocalUser> responseListener, @Nullable YErrorListener errorListener) {
		super(METHOD.PUT, Uri.parse("user/"+userId), null, responseListener, errorListener);
		// Serialized at construction, so later changes to the JSONObject are not sent.
		setBody(user.toString());
	}

	@Override
	protected LocalUser parseResponse(Context context, Object object) throws Exception {
		// The cast requires a JSON object response; anything else throws ClassCastException out of
		// parseResponse.
		JSONObject jsonObject = (JSONObject) object;
		LocalUser user = LocalUser.fromJson(getGson(), jsonObject);
		handleMyUser(context, user);
		return user;
	}
}
