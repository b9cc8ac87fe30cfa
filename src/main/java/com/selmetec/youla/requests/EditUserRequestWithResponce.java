/*
 * Saves edits to a user with PUT on /user/{id}, sending the user's PUT JSON. The server reply is
 * parsed into a new LocalUser rather than updating the object passed in.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public final class EditUserRequestWithResponce extends YRequest<LocalUser> {
	

	public EditUserRequestWithResponce(LocalUser user, YResponseListener<LocalUser> listener, @Nullable YErrorListener errorListener) {
		// user must be non-null, since its id and its JSON are both read in the constructor.
		super(METHOD.PUT, Uri.parse("/user/"+user.id), null, listener, errorListener);
		setBody(user.getPutJson().toString());
	}

	@Override
	protected LocalUser parseResponse(Context context, Object response) throws Exception {
		// The cast assumes a JSONObject reply; other types throw ClassCastException.
		JSONObject json =  (JSONObject) response;
		return LocalUser.fromJson(getGson(),  json);
	}
}
