/*
 * Posts a phone number and a code to auth/phone/verify/confirm and parses the JSON reply into a
 * PhoneVerifyInfo.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.PhoneVerifyInfo;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmNumberRequest extends YRequest {

	@Override
	protected Object parseResponse(Context context, Object response) {
		return (PhoneVerifyInfo) parsePhoneVerifyInfo(context, response);
	}
	
	public ConfirmNumberRequest(String phone, String code,
			YResponseListener<PhoneVerifyInfo> responseListener, YErrorListener errorListener) {
		super(METHOD.POST, Uri.parse("auth/phone/verify/confirm"), null, responseListener, errorListener);
		JSONObject jsonObject = new JSONObject();
		try {
			// With org.json, a null phone or code removes that key instead of sending a JSON null.
			jsonObject.put("phone", phone);
			jsonObject.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setBody(jsonObject.toString());
	}
	
	protected PhoneVerifyInfo parsePhoneVerifyInfo(Context applicationContext, Object response) {
		// Throws ClassCastException if the response is not a JSONObject.
		return PhoneVerifyInfo.fromJson(getGson(), (JSONObject) response);
	}
}
