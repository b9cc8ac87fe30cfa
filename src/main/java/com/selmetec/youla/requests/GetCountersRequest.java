/*
 * Fixes the method of a counters request to GET. The caller supplies the URL and params, and the
 * inherited applyCounters stores the response and reports true.
 */
package com.selmetec.youla.requests;

import android.net.Uri;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class GetCountersRequest extends CountersRequest {

	public GetCountersRequest(Uri url, YParams params, YResponseListener<Boolean> responseListener, YErrorListener requestErrorListener) {
		super(METHOD.GET, url, params, responseListener, requestErrorListener);
	}
}
