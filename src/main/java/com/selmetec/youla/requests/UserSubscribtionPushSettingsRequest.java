/*
 * Sends a PUT to /subscription/{userId} with a push-enabled flag and returns the reply parsed as a
 * LocalUser; the result is only handed back, with no handleMyUser call.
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

import org.json.JSONObject;

public class UserSubscribtionPushSettingsRequest extends YRequest<LocalUser> {
    public UserSubscribtionPushSettingsRequest(String userId, boolean isSettingsOn, @Nullable YResponseListener<LocalUser> responseListener,
                                               @Nullable YErrorListener errorListener) {
        super(METHOD.PUT, Uri.parse("/subscription/" + userId), null, responseListener, errorListener);
        StringBuilder jsonBodyBuilder = new StringBuilder();
        // The boolean is appended unquoted, so true gives {"subscription_push_enabled":true}.
        jsonBodyBuilder.append("{\"subscription_push_enabled\":").append(isSettingsOn).append("}");
        setBody(jsonBodyBuilder.toString());
    }

    @Override
    protected LocalUser parseResponse(Context context, Object data) throws Exception {
        // A reply that is not a JSON object makes this cast throw, and the exception leaves
        // parseResponse.
        JSONObject jsonObject = (JSONObject) data;
        return LocalUser.fromJson(getGson(), jsonObject);
    }
}
