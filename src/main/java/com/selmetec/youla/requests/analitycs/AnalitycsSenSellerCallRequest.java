/*
 * Builds a POST request to the relative path /events/sendseller_call with the caller's parameters,
 * and reduces its response to a flag.
 */
package com.selmetec.youla.requests.analitycs;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;

public class AnalitycsSenSellerCallRequest extends YRequest {

    public AnalitycsSenSellerCallRequest(YParams pars) {
        super(
                METHOD.POST,
                Uri.parse("/events/sendseller_call"),
                pars,
                null,
                null
        );
    }

    @Override
    protected Object parseResponse(Context context, Object ob) {
        // The response object is never inspected; the result is whatever isAllowed returns, which
        // here is always true.
        return isAllowed(context,ob);
    }

    protected Boolean isAllowed(Context context, Object ob) {
            return true;
    }
}
