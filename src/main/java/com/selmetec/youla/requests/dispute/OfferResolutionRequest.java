/*
 * Sends a PUT to an existing dispute's offer-resolution address with the dispute's resolution
 * body; response handling comes from the dispute base request.
 */
package com.selmetec.youla.requests.dispute;

import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class OfferResolutionRequest extends DisputeBaseRequest {
    public OfferResolutionRequest(Dispute dispute,
                                  YParams params,
                                  YResponseListener<Dispute> successListener,
                                  YErrorListener errorListener) {

        super(METHOD.PUT, Dispute.URI.OFFER_RESOLUTION(dispute.getId()), params, successListener, errorListener);

        // Only the dispute's id goes into the URI, and the rest is sent in this body.
        setBody(dispute.getResolutionBody());
    }
}
