/*
 * Posts one analytics event to /events/{label}, taking the label from the event type and the event
 * data from params.
 */
package com.selmetec.youla.requests.analitycs;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;

public class AnalyticsRequest extends YRequest<Boolean> {
    public AnalyticsRequest(EVENT_TYPE event_type, YParams params) {
        // No listeners are given and parseResponse returns true whatever arrives, so nothing is
        // delivered back to callers.
        super(METHOD.POST, Uri.parse("/events/" + event_type.getLabel()), params, null, null);
    }

    @Override
    protected Boolean parseResponse(Context context, Object data) throws Exception {
        return true;
    }
}
