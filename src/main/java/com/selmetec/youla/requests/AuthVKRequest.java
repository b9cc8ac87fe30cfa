/*
 * Posts a VK uid, access token and user id as a JSON body to auth/vk and parses the reply into a
 * LocalUser. When parsing yields a user, its location is written to the application's cash helper.
 * That step requires the context passed to parseUser to be the YApplication instance.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class makes 'auth' request to Server for passing vk access token.
 * 
 *
 */
public final class AuthVKRequest extends YRequest {
	
	@Override
	protected Object parseResponse(Context context, Object response) {
		return (LocalUser) parseUser(context, response);
	}

	public AuthVKRequest(String uid, String accessToken, String userId, 
			YResponseListener<LocalUser> responseListener, YErrorListener errorListener) {
		super(METHOD.POST, Uri.parse("auth/vk"), null, responseListener, errorListener);
		JSONObject jsonObject = new JSONObject();
		try {
			// With org.json, putting a null value removes the key, so a null uid, token or user id
			// is simply missing from the body.
			jsonObject.put("uid", uid);
			jsonObject.put("access_token", accessToken);
			jsonObject.put("user_id", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setBody(jsonObject.toString());
	}
	
	protected LocalUser parseUser(Context applicationContext, Object response) {
		JSONObject usersObject = (JSONObject) response;
		LocalUser user = LocalUser.fromJson(getGson(), usersObject);
		
		// The cast throws ClassCastException unless the context is the YApplication object itself
		// rather than, for example, an activity.
		if (user != null) {
			((YApplication) applicationContext).getCashHelper().setLocation(user.getLocation());
		}
		
		return user;
	}
}
