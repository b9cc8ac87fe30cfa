/*
 * Sends a PUT that resets the card of the user with the given id, parses the JSON object reply
 * into a LocalUser and passes it to handleMyUser before returning it.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class UserCardResetRequest extends LocalUserBaseRequest {

    public UserCardResetRequest(String id, @Nullable YResponseListener<LocalUser> responseListener, @Nullable YErrorListener errorListener) {
        // The id is put into the path as is: id 42 gives user/42/card_reset; no params are passed.
        super(METHOD.PUT, Uri.parse("user/" + id + "/card_reset"), null, responseListener, errorListener);
    }

    @Override
    protected LocalUser parseResponse(Context context, Object response) throws Exception {
        JSONObject json = (JSONObject) response;
        LocalUser user = LocalUser.fromJson(getGson(), json);
        handleMyUser(context, user);
        return user;
    }
}
