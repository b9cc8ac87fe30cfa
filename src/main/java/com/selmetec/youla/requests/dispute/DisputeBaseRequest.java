/*
 * Shared base for dispute requests: the caller chooses the HTTP method and URI, and a single
 * Dispute is expected back; subclasses fix the method and the endpoint.
 */
package com.selmetec.youla.requests.dispute;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class DisputeBaseRequest extends YRequest<Dispute> {

    public DisputeBaseRequest(METHOD method,
                              Uri uri,
                              @Nullable YParams params,
                              @Nullable YResponseListener<Dispute> listener,
                              @Nullable YErrorListener errorListener) {

        super(method, uri, params, listener, errorListener);
    }

    @Override
    protected Dispute parseResponse(Context context, Object response) throws Exception {
        // Only a JSONObject body is mapped with Gson, while arrays, strings or null give a null
        // Dispute without any parsing; nothing is stored locally.
        return response instanceof JSONObject
                ? getGson().fromJson(response.toString(), Dispute.class) :
                null;
    }
}
