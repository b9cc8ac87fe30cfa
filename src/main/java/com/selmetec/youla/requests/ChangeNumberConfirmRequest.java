/*
 * Sends a POST to auth/changephone/confirm with uid, phone and code in a JSON body. The JSON
 * object in the response is turned into a LocalUser with the request's Gson.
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

public final class ChangeNumberConfirmRequest extends YRequest {
    public ChangeNumberConfirmRequest(String uid, String phone, String code, YResponseListener<LocalUser> responseListener, YErrorListener requestErrorListener) {
        super(METHOD.POST, Uri.parse("auth/changephone/confirm"), null, responseListener, requestErrorListener);

        JSONObject body = new JSONObject();

        // If a put throws, the stack trace is printed and the body is still sent with the keys
        // added before the failure.
        try {
            body.put("uid", uid);
            body.put("phone", phone);
            body.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setBody(body.toString());
    }

    @Override
    protected Object parseResponse(Context context, Object json) {
        return parseUser(context, json);
    }

    /**
     * The cast assumes the response is a JSON object; any other type throws ClassCastException.
     */
    protected LocalUser parseUser(Context context, Object json) {
        return LocalUser.fromJson(getGson(), (JSONObject) json);
    }
}
