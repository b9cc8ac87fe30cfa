/*
 * Sends the whole user, serialized with the request's Gson, as a PUT to /user/ plus the user's id.
 * The returned JSON object is parsed back into a LocalUser.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public final class UpdateLocalUserRequest extends YRequest {
    public UpdateLocalUserRequest(LocalUser user, YResponseListener<LocalUser> responseListener, YErrorListener requestErrorListener) {
        // user must be non-null, since its id is read while building the URL. Unlike the
        // phone-change paths, this path starts with a slash.
        super(METHOD.PUT, Uri.parse("/user/" + user.id), null, responseListener, requestErrorListener);
        setBody(user.toJson(getGson()).toString());
    }

    @Override
    protected Object parseResponse(Context context, Object json) {
        return parseUser(context, json);
    }

    protected LocalUser parseUser(Context context, Object json) {
        return LocalUser.fromJson(getGson(), (JSONObject) json);
    }
}
