/*
 * POSTs a counters reset to the archive URI that Product.URI builds from the user id. The returned
 * counters are stored through the inherited applyCounters.
 */
package com.selmetec.youla.requests;

import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class ResetArchiveRequest extends ResetCountersRequest {
	public ResetArchiveRequest(String userId, YParams urlParams, YResponseListener<Boolean> responseListener, YErrorListener requestErrorListener) {
		super(Product.URI.resetArchiveUri(userId), urlParams, responseListener, requestErrorListener);
	}
}
