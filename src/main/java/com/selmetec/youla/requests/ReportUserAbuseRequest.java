/*
 * Posts a complaint about a user to "userclaims". The body carries the reported user's id under
 * "claim_user_id", the numeric type and an optional message. Success maps to true without reading
 * the response.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUserAbuseRequest extends YRequest<Boolean> {

    public ReportUserAbuseRequest(String claimedId, @Nullable String message, int type, @Nullable YResponseListener<Boolean> responseListener, @Nullable YErrorListener errorListener) {
        super(METHOD.POST, Uri.parse("userclaims"), null, responseListener, errorListener);

        JSONObject obj = new JSONObject();
        try {
            obj.put("claim_user_id", claimedId);
            // The message key is present only when a message was given.
            if (message != null) obj.put("message", message);
            obj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set outside the try, so whatever was built before a JSON error is still sent.
        setBody(obj.toString());
    }
    
    @Override
    protected Boolean parseResponse(Context context, Object object) throws Exception {
        // The object argument is not read; reaching this point is success.
        return true;
    }
}
