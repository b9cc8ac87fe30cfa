/*
 * Calls auth/confirm with whatever HTTP method the caller passes and returns the JSON object reply
 * as a LocalUser.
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

import org.json.JSONObject;

public final class AuthRequest extends YRequest<LocalUser> {

    public AuthRequest(METHOD method, @Nullable YParams params, @Nullable YResponseListener<LocalUser> responseListener, @Nullable YErrorListener errorListener) {
        // Only params are supplied, and they may be null; this class sets no body.
        super(method, Uri.parse("auth/confirm"), params, responseListener, errorListener);
    }

    @Override
    protected LocalUser parseResponse(Context context, Object response) throws Exception {
        // The cast throws if the reply is not a JSON object.
        JSONObject jData = (JSONObject) response;
        return LocalUser.fromJson(getGson(), jData);
    }
}
