/*
 * POSTs a chat counters reset, without URL params, to the URI that Chat.URI builds from the user
 * id. The response goes to ParseRequest with Chat.ALL_KEYS as its key set.
 */
package com.selmetec.youla.requests;

import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;

public final class ResetChatCountersRequest extends ParseRequest {


	public ResetChatCountersRequest(String userId, YResponseListener<Boolean> responseListener, YErrorListener requestErrorListener) {
		super(METHOD.POST, Chat.URI.resetUri(userId), null, Chat.ALL_KEYS, responseListener, requestErrorListener);	
	}
}
