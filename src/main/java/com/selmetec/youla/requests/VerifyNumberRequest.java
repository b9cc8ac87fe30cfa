/*
 * Posts a phone number for verification and turns the JSON object response into a LocalUser using
 * the request's Gson instance; that user is what the success listener receives.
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

/**
 * POST auth/phone/verify
 * phone verification request
 * body - {"phone": ...}
 */
public final class VerifyNumberRequest extends YRequest {
    public VerifyNumberRequest(String number, YResponseListener<LocalUser> successListener, YErrorListener errorListener) {
        super(METHOD.POST, Uri.parse("auth/phone/verify"), null, successListener, errorListener);

        JSONObject jsonBody = new JSONObject();
        try {
            // With a null number JSONObject drops the key, so the body is sent as an empty object.
            jsonBody.put("phone", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBody(jsonBody.toString());
    }

    protected LocalUser parse(Context context, Object data) {
        // The cast expects the response body to be a JSON object.
        return LocalUser.fromJson(getGson(), (JSONObject) data);
    }

    @Override
    protected Object parseResponse(Context context, Object data) {
        return parse(context, data);
    }
}
