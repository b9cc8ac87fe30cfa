/*
 * Sends a user's settings with a PUT to "user/<id>", wrapped in a body under the "settings" key.
 * The returned JSON is turned into a LocalUser, which is passed to handleMyUser and then returned
 * to the listener.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Запрос обновления настроки пользователя
 */

public class PutMyUserSettingsRequest extends LocalUserBaseRequest {

    public PutMyUserSettingsRequest(String userId, JSONObject jsonObject, @Nullable YResponseListener<LocalUser> responseListener, @Nullable YErrorListener errorListener) {
        super(METHOD.PUT, Uri.parse("user/" + userId), null, responseListener, errorListener);

        JSONObject body = new JSONObject();
        try {
            body.put("settings", jsonObject);
            setBody(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected LocalUser parseResponse(Context context, Object object) throws Exception {
        // The cast requires a JSON object response; any other type throws ClassCastException,
        // which leaves parseResponse as its throws clause allows.
        JSONObject jsonObject = (JSONObject) object;
        LocalUser user = LocalUser.fromJson(getGson(), jsonObject);
        handleMyUser(context, user);
        return user;
    }
}
