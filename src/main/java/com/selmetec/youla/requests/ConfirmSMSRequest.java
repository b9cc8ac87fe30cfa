/*
 * Posts uid and phone to auth/phone in a hand-built JSON body and reports true to the listener,
 * whatever body comes back.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class ConfirmSMSRequest extends YRequest {
	@Override
	protected Object parseResponse(Context context, Object response) {
		return parseResult(context, response);
	}
	
	public ConfirmSMSRequest(String phone, String uid, 
			YResponseListener<Boolean> listener, YErrorListener errorListener) {
		super(METHOD.POST, Uri.parse("auth/phone"), null, listener, errorListener);
		StringBuilder sb = new StringBuilder();
		// The body is built by string concatenation, with quote escaping each value; for example,
		// uid "a" and phone "7" give {"uid":"a","phone":"7"}.
		sb.append("{\"uid\":");
		sb.append(JSONObject.quote(uid));
		sb.append(",\"phone\":");
		sb.append(JSONObject.quote(phone));
		sb.append("}");
		setBody(sb.toString());
	}
	
	protected Boolean parseResult(Context context, Object result){
		return true;
	}
}
