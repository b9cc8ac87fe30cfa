/*
 * Sends a POST to the phone verify approve endpoint with a JSON body holding the approve flag and
 * the phone number. It turns the JSON reply into a LocalUser through LocalUser.fromJson, using the
 * request's own Gson.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApproveNumberRequest extends YRequest<LocalUser> {

    public ApproveNumberRequest(boolean approve, String phone, @Nullable YResponseListener<LocalUser> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.POST, Uri.parse("auth/phone/verify/approve"), null, listener, errorListener);
        JSONObject json = new JSONObject();
        try {
            json.put("approve", approve);
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBody(json.toString());
    }

    @Override
    protected LocalUser parseResponse(Context context, Object response) throws Exception {
        // The cast assumes a JSONObject reply; any other type throws ClassCastException out of
        // parseResponse.
        JSONObject responseJson = (JSONObject) response;
        return LocalUser.fromJson(getGson(), responseJson);
    }
}
