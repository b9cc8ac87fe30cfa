/*
 * Fixes the HTTP method to POST for counter resets, so subclasses supply only the endpoint, params
 * and listeners; the returned counters are saved by CountersRequest's parsing.
 */
package com.selmetec.youla.requests.counters;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.models.entity.CounterEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class ResetCountersRequest extends CountersRequest {

    public ResetCountersRequest(@NonNull Uri path, @Nullable YParams params, @Nullable YResponseListener<CounterEntity> listener, @Nullable YErrorListener errorListener) {
        super(METHOD.POST, path, params, listener, errorListener);
    }
}
