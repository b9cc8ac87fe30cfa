/*
 * Reuses DeletePushTokenRequest to send the token and device id. When the reply is parsed, it logs
 * the account out through AccountUtils. If the reply is a JSON object, it is parsed into a
 * LocalUser and handed to handleMyUser.
 */
package com.selmetec.youla.requests.auth;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.DeletePushTokenRequest;
import com.selmetec.youla.utils.AccountUtils;

import org.json.JSONObject;

public class  LogoutDeletePushTokenRequest extends DeletePushTokenRequest {
    public LogoutDeletePushTokenRequest(String token, String deviceId, @Nullable YResponseListener<LocalUser> responseListener, @Nullable YErrorListener errorListener) {
        super(token, deviceId, responseListener, errorListener);
    }

    @Override
    protected LocalUser parseResponse(Context context, Object response) throws Exception {

        // Logout runs first, before the reply's type is checked, so it happens even when null is
        // returned.
        AccountUtils.logout(context);

        LocalUser user;
        if (response instanceof JSONObject) {
            user = LocalUser.fromJson(getGson(), (JSONObject) response);
            handleMyUser(context, user);
        } else {
            user = null;
        }

        return user;
    }
}
