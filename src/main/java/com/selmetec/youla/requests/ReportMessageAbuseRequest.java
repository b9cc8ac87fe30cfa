/*
 * Reports one message as abuse with a POST to messageclaims, sending its id in a one-element
 * message_ids array along with an is_spam flag; the response body is never read and success is
 * always delivered as true.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportMessageAbuseRequest extends YRequest {
    public ReportMessageAbuseRequest(String id, boolean isSpam, YResponseListener<Boolean> successListener, YErrorListener errorListener) {
        super(METHOD.POST, Uri.parse("messageclaims"), null, successListener, errorListener);

        JSONObject jsonBody = new JSONObject();
        JSONArray array = new JSONArray();
        // The field takes an array, but this constructor only ever puts one id into it.
        array.put(id);
        try {
            jsonBody.put("message_ids", array);
            jsonBody.put("is_spam", isSpam);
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
