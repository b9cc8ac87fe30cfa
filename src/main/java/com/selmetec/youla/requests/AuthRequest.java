/*
 * Sends a request to auth/confirm, using the caller's method and post params, and parses the
 * response into a LocalUser. When a user is parsed, its location is stored in the application's
 * cash helper, which requires the context to be the YApplication instance.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

/**
 * This class makes 'auth/confirm' request to Server.
 * 
 *
 */
public final class AuthRequest extends YRequest {
	
	private String confirmCode;
	
	@Override
	protected Object parseResponse(Context context, Object response) {
		return parseUser(context, response);
	}

	public AuthRequest(METHOD method, String confirmCode, YParams postParams,
			YResponseListener<LocalUser> responseListener, YErrorListener errorListener) {
		super(method, Uri.parse("auth/confirm"), postParams, responseListener, errorListener);
		this.confirmCode = confirmCode;
	}
	
	protected LocalUser parseUser(Context applicationContext, Object response) {
		JSONObject usersObject = (JSONObject) response;
		LocalUser user = LocalUser.fromJson(getGson(), usersObject);
		// A null result from fromJson skips the location update and is returned to the listener as
		// is.
		if (user != null) {
			((YApplication) applicationContext).getCashHelper().setLocation(user.getLocation());
		}
		return user;
	}
}
