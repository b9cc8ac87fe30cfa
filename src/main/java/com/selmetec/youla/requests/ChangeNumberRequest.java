/*
 * Sends a POST to auth/changephone with uid and phone in a JSON body and parses the reply object
 * into a LocalUser. The confirm request sends the same fields plus a code.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChangeNumberRequest extends YRequest {
    public ChangeNumberRequest(String uid, String phone, YResponseListener<LocalUser> responseListener, YErrorListener requestErrorListener) {
        super(METHOD.POST, Uri.parse("auth/changephone"), null, responseListener, requestErrorListener);

        JSONObject body = new JSONObject();

        // A JSONException is only printed, so the request goes out with whatever keys were put
        // before it.
        try {
            body.put("uid", uid);
            body.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setBody(body.toString());
    }

    @Override
    protected Object parseResponse(Context context, Object json) {
        return parseUser(context, json);
    }

    /**
     * A response that is not a JSONObject fails this cast with ClassCastException.
     */
    protected LocalUser parseUser(Context context, Object json) {
        return LocalUser.fromJson(getGson(), (JSONObject) json);
    }
}
