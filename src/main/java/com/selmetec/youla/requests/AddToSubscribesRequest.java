/*
 * Follows one user by sending a PUT to /subscription/following, with the id placed in a
 * single-element user_ids JSON array. When the response is parsed, the stored local user's
 * following count is incremented and saved first. The parent class then parses the returned users.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

import java.util.List;

public class AddToSubscribesRequest extends SubscribeRequest {
	@Override
	protected Object parseResponse(Context context, Object response) {
		return parseUsers(context, response);
	}
	
	public AddToSubscribesRequest(String userId, YParams postParams, YResponseListener<List<LocalUser>> listener, YErrorListener errorListener ){
		super(METHOD.PUT, Uri.parse("/subscription/following"), postParams, listener, errorListener);
		StringBuilder sb = new StringBuilder();
		sb.append("{\"user_ids\":[");
		// JSONObject.quote escapes quotes and backslashes so the id stays a valid JSON string; for
		// example, id 42 gives {"user_ids":["42"]}.
		sb.append(JSONObject.quote(userId));
		sb.append("]}");
		setBody(sb.toString());
	}

	@Override
	public int getMode() {
		return 0;
	}

	@Override
	protected List<LocalUser> parseUsers(Context context, Object response) {
		YAccountManager accountManager = new YAccountManager(context);
		LocalUser localUser = accountManager.getLocalUser();
		
		// With no stored local user there is no counter to update, but the response is still
		// parsed.
		if(localUser != null) {
			localUser.incrementFollowings();
			accountManager.saveLocalUser(localUser);
		}
		return super.parseUsers(context, response);
	}
}
