/*
 * GET variant of the counters request: it reuses the parent's parsing and storing, then passes the
 * resulting count to BadgeUtils.showBadge so the badge follows the fetched counters.
 */
package com.selmetec.youla.requests.counters;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.models.entity.CounterEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.utils.BadgeUtils;

public class GetCountersRequest extends CountersRequest {

    public GetCountersRequest(@NonNull Uri path, @Nullable YParams params, @Nullable YResponseListener<CounterEntity> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.GET, path, params, listener, errorListener);
    }

    @Override
    protected CounterEntity parseResponse(Context context, Object response) throws Exception {
        // This must run first, because the parent returns null for non-JSON bodies and only a
        // parsed, saved entity should drive the badge.
        CounterEntity countersEntity = super.parseResponse(context, response);
        if (countersEntity != null) {
            BadgeUtils.showBadge(context, countersEntity.getCount());
        }

        return countersEntity;
    }
}
