/*
 * Sends a PUT to approve a dispute's resolution, with the URI built by
 * Dispute.URI.RESOLUTION_APPROVE from the dispute id; DisputeBaseRequest parses the reply into an
 * updated Dispute.
 */
package com.selmetec.youla.requests.dispute;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class ApproveResolutionRequest extends DisputeBaseRequest {
    public ApproveResolutionRequest(Dispute dispute, @Nullable YParams params, @Nullable YResponseListener<Dispute> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.PUT, Dispute.URI.RESOLUTION_APPROVE(dispute.getId()), params, listener, errorListener);
    }
}
