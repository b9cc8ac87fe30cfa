/*
 * Sends the device's push token, its device id and a fixed android device type as a JSON body in a
 * PUT to the user's push path. The response content is ignored, and success is always delivered as
 * true.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PUT user/:user_id/push
 * sends the push token to the server, for "anon" when there is no user id
 */
public class SendGCMRequest extends YRequest {

    public SendGCMRequest(String pushToken, String deviceId, String userId, YResponseListener<Boolean> successListener, YErrorListener errorListener) {
        // An empty or null userId gives user/anon/push, so a token can be sent without a signed-in
        // user; a userId of 42 gives user/42/push.
        super(METHOD.PUT, Uri.parse("user/" + (TextUtils.isEmpty(userId) ? "anon" : userId) + "/push"), null, successListener, errorListener);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("push_token", pushToken);
            jsonBody.put("uid", deviceId);
            jsonBody.put("device_type", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBody(jsonBody.toString());
    }

    protected Boolean parse(Context context, Object data) {
        return true;
    }

    @Override
    protected Object parseResponse(Context context, Object data) {
        return parse(context, data);
    }
}
