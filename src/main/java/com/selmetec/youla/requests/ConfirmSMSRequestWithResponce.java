/*
 * Sends the same auth/phone POST of uid and phone as ConfirmSMSRequest, but hands the listener the
 * phone field from the JSON reply.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class ConfirmSMSRequestWithResponce extends YRequest {

	@Override
	protected Object parseResponse(Context context, Object response) {
		return parsePhone(context, response);
	}

	public ConfirmSMSRequestWithResponce(String phone, String uid,
			YResponseListener<String> listener,
			YErrorListener errorListener) {
		super(METHOD.POST, Uri.parse("auth/phone"), null, listener,
				errorListener);
		// quote escapes each value so the hand-built body stays valid JSON; for example, uid "a"
		// and phone "7" give {"uid":"a","phone":"7"}.
		StringBuilder sb = new StringBuilder();
		sb.append("{\"uid\":");
		sb.append(JSONObject.quote(uid));
		sb.append(",\"phone\":");
		sb.append(JSONObject.quote(phone));
		sb.append("}");
		setBody(sb.toString());
	}

	protected String parsePhone(Context context, Object result) {
		JSONObject object = (JSONObject) result;
		// optString returns an empty string when the phone key is absent, so a missing field does
		// not reach the listener as null.
		return object.optString("phone");
	}
}
