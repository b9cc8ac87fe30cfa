/*
 * Fetches one user's status with a GET to user/{id}/status, stores the parsed status through the
 * analytics manager, and reports whether its count is above zero.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class StatusRequest extends YRequest {
    public StatusRequest(String userId, YResponseListener<Boolean> successListener, YErrorListener errorListener) {
        super(METHOD.GET, Uri.parse("user/" + userId + "/status"), null, successListener, errorListener);
    }

    protected Boolean parse(Context context, Object data) {
        // The cast expects the response body to be a JSON object. The status is stored before the
        // count is checked, so it is saved even when the result is false.
        AnalyticsManager.Status status = AnalyticsManager.Status.fromJson((JSONObject) data);
        AnalyticsManager.setStatus(context, status);
        return status.count > 0;
    }

    @Override
    protected Object parseResponse(Context context, Object data) {
        return parse(context, data);
    }
}
