/*
 * Posts a product complaint to "claims" with the product id, the complaint type and an optional
 * message. Any response that reaches parsing is reported as true, and its content is not read.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportAbuseRequest extends YRequest<Boolean> {

	public ReportAbuseRequest(String productId, @Nullable String message, int type, @Nullable YResponseListener<Boolean> responseListener, @Nullable YErrorListener errorListener) {
		super(METHOD.POST, Uri.parse("claims"), null, responseListener, errorListener);

		JSONObject obj = new JSONObject();
		try {
			obj.put("product_id", productId);
			// A null message leaves the key out of the body rather than sending null.
			if (message != null) obj.put("message", message);
			obj.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The body is set even if building the object failed part way.
		setBody(obj.toString());
	}

	@Override
	protected Boolean parseResponse(Context context, Object object) throws Exception {
		// Any parsed response, whatever its content, maps to true.
		return true;
	}
}
