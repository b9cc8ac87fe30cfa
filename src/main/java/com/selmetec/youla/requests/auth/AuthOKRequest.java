/*
 * Posts uid, access token and a user id to auth/ok as a JSON body, together with params, and
 * returns the JSON object reply parsed into a LocalUser.
 */
package com.selmetec.youla.requests.auth;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthOKRequest extends YRequest<LocalUser> {

    public AuthOKRequest(String uid, String token, String otId, YParams params, @Nullable YResponseListener<LocalUser> responseListener, @Nullable YErrorListener errorListener) {
        super(METHOD.POST, Uri.parse("auth/ok"), params, responseListener, errorListener);
        JSONObject body = new JSONObject();
        try {
            body.put("uid", uid);
            body.put("access_token", token);
            // The otId argument is sent under the key user_id, and token under access_token.
            body.put("user_id", otId);
        } catch (JSONException e) {
            // A JSONException is only printed, and the body built so far is still sent.
            e.printStackTrace();
        }
        setBody(body.toString());
    }

    @Override
    protected LocalUser parseResponse(Context context, Object response) throws Exception {
        JSONObject jData = (JSONObject) response;
        return LocalUser.fromJson(getGson(), jData);
    }
}
