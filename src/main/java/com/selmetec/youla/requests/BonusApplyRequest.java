/*
 * Posts a bonus code as {"bonus_code": ...} to bonus/apply and parses the reply into a LocalUser.
 * Unlike the auth requests, it leaves the cash helper untouched.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BonusApplyRequest extends YRequest {

	@Override
	protected Object parseResponse(Context context, Object response) {
		return (LocalUser) parseUser(context, response);
	}

	public BonusApplyRequest(String bonusCode,
			YResponseListener<LocalUser> responseListener, YErrorListener errorListener) {
		super(METHOD.POST, Uri.parse("bonus/apply"), null, responseListener, errorListener);
		JSONObject jsonObject = new JSONObject();
		try {
			// A null code removes the key, so the body is then sent as {}.
			jsonObject.put("bonus_code", bonusCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setBody(jsonObject.toString());
	}

	protected LocalUser parseUser(Context applicationContext, Object response) {
		// Throws ClassCastException if the response is not a JSONObject.
		return LocalUser.fromJson(getGson(), (JSONObject) response);
	}
}
