/*
 * Sends a PUT to deny a dispute's resolution, using the URI from Dispute.URI.RESOLUTION_DENY;
 * DisputeBaseRequest turns the reply into a Dispute.
 */
package com.selmetec.youla.requests.dispute;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class DenyResolutionRequest extends DisputeBaseRequest {

    public DenyResolutionRequest(Dispute dispute,
                                 @Nullable YParams params,
                                 @Nullable YResponseListener<Dispute> listener,
                                 @Nullable YErrorListener errorListener) {
        // The dispute must not be null, because its id is read to build the URI before the request
        // object exists.
        super(METHOD.PUT,
                Dispute.URI.RESOLUTION_DENY(dispute.getId()),
                params, listener, errorListener);
    }
}
