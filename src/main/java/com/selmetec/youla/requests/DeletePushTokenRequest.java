/*
 * Removes a push token for a user with DELETE on user/{id}/push. The uid is sent in a JSON body,
 * and the response parsing of LocalUserBaseRequest is not used here.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DeletePushTokenRequest extends LocalUserBaseRequest {

	public DeletePushTokenRequest(String userId, String uid, @Nullable YResponseListener<LocalUser> listener, @Nullable YErrorListener errorListener) {
		super(METHOD.DELETE, Uri.parse("user/"+userId+"/push"), null, listener, errorListener);
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
		} catch (JSONException e) {
			// A JSONException is only printed, and the body is still set from the object as it
			// stands.
			e.printStackTrace();
		}
		setBody(json.toString());
	}

	@Override
	protected LocalUser parseResponse(Context context, Object response) throws Exception {
		// Calling this method always throws AbstractMethodError, so no LocalUser is produced here.
		throw new AbstractMethodError();
	}
}
