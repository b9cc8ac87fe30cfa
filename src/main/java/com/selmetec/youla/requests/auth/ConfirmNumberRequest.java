/*
 * Sends a phone number and a code to auth/phone/verify/confirm as a JSON body and turns the JSON
 * object reply into a PhoneVerifyInfo.
 */
package com.selmetec.youla.requests.auth;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.PhoneVerifyInfo;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmNumberRequest extends YRequest<PhoneVerifyInfo> {
    public ConfirmNumberRequest(String phone, String code, @Nullable YResponseListener<PhoneVerifyInfo> responseListener, @Nullable YErrorListener errorListener) {
        // No params are passed, so phone and code reach the server only in the body.
        super(METHOD.POST, Uri.parse("auth/phone/verify/confirm"), null, responseListener, errorListener);
        JSONObject body = new JSONObject();
        try {
            // The phone is sent exactly as given; unlike the builders' phone setters, no plus
            // signs, hyphens or spaces are removed.
            body.put("phone", phone);
            body.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBody(body.toString());
    }

    @Override
    protected PhoneVerifyInfo parseResponse(Context context, Object response) throws Exception {
        JSONObject jData = (JSONObject) response;
        return PhoneVerifyInfo.fromJson(getGson(), jData);
    }
}
