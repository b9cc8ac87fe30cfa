/*
 * POSTs a reset of the user's review counter to the fixed path /counters/reset/user/review,
 * passing params and listeners through; the returned counters are saved like those of other
 * counter requests.
 */
package com.selmetec.youla.requests.counters;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.entity.CounterEntity;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class ResetReviewCountersRequest extends ResetCountersRequest {

    public ResetReviewCountersRequest(@Nullable YParams params, @Nullable YResponseListener<CounterEntity> listener, @Nullable YErrorListener errorListener) {
        super(Uri.parse("/counters/reset/user/review"), params, listener, errorListener);
    }
}
