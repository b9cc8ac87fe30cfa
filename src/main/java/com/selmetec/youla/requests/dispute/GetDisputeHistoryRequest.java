/*
 * Fetches a dispute's history with a GET to Dispute.URI.GET_HISTORY for the given id. It extends
 * YRequest directly rather than DisputeBaseRequest but parses the same way, so the history arrives
 * as a Dispute object.
 */
package com.selmetec.youla.requests.dispute;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class GetDisputeHistoryRequest extends YRequest<Dispute> {

    public GetDisputeHistoryRequest(String disputeId,
                                    @Nullable YParams params,
                                    @Nullable YResponseListener<Dispute> listener,
                                    @Nullable YErrorListener errorListener) {
        super(METHOD.GET,
                Dispute.URI.GET_HISTORY(disputeId),
                params, listener, errorListener);
    }

    @Override
    protected Dispute parseResponse(Context context, Object response) throws Exception {
        // A response that is not a JSONObject yields null, and the parsed Dispute is returned
        // without being saved.
        return response instanceof JSONObject
                ? getGson().fromJson(response.toString(), Dispute.class) :
                null;
    }
}
