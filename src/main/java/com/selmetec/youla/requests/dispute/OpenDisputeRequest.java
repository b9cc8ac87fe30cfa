/*
 * Opens a dispute with a POST to the fixed open-dispute address and sends the dispute's own body;
 * response handling comes from the dispute base request.
 */
package com.selmetec.youla.requests.dispute;

import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class OpenDisputeRequest extends DisputeBaseRequest {
    public OpenDisputeRequest(Dispute dispute,
                              YParams params,
                              YResponseListener<Dispute> successListener,
                              YErrorListener errorListener) {
        super(METHOD.POST, Dispute.URI.OPEN, params, successListener, errorListener);

        // The URI carries no dispute id, so this body is the only data sent about the dispute.
        setBody(dispute.getBody());
    }
}
