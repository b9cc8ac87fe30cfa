/*
 * Fetches app version info with a low-priority GET to the version endpoint, passing on any given
 * parameters. It builds a VersionInfo from the response's title, message and code plus this app's
 * package name.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.models.VersionInfo;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET version
 * app version info
 */
public class VersionRequest extends YRequest {
    public VersionRequest(YParams params, YResponseListener<VersionInfo> successListener, YErrorListener errorListener) {
        super(METHOD.GET, Uri.parse("version"), params, successListener, errorListener);
        // Volley dispatches higher-priority queued requests ahead of this one.
        setPriority(Request.Priority.LOW);
    }

    protected VersionInfo parse(Context context, Object data) throws JSONException {
        VersionInfo updateInfo = null;

        // A response that is not a JSON object yields null. A missing title or message throws
        // JSONException, while a missing code becomes 0.
        if(data instanceof JSONObject) {
            JSONObject json = (JSONObject) data;
            updateInfo = new VersionInfo(json.getString("title"), json.getString("message"), json.optInt("code"),
                    context.getPackageName());
        }

        return updateInfo;
    }

    @Override
    protected Object parseResponse(Context context, Object data) throws JSONException {
        return parse(context, data);
    }
}
