/*
 * Fixes the method of a counters request to POST for a URL the caller gives. The archive and
 * blocked resets build on this class, and the response is applied as counters.
 */
package com.selmetec.youla.requests;

import android.net.Uri;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class ResetCountersRequest extends CountersRequest {

	public ResetCountersRequest(Uri url, YParams params, YResponseListener<Boolean> responseListener, YErrorListener requestErrorListener) {
		super(METHOD.POST, url, params, responseListener, requestErrorListener);
	}
}
