/*
 * Base request for counter endpoints: the JSON reply is mapped by Gson to a CounterEntity, which
 * is saved through the context's ContentResolver and then returned to the caller.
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
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class CountersRequest extends YRequest<CounterEntity> {

    public CountersRequest(METHOD method, @NonNull Uri path, @Nullable YParams params, @Nullable YResponseListener<CounterEntity> listener, @Nullable YErrorListener errorListener) {
        super(method, path, params, listener, errorListener);
    }

    @Override
    protected CounterEntity parseResponse(Context context, Object response) throws Exception {
        CounterEntity countersEntity = null;
        // Any response that is not a JSONObject, including null, skips both parsing and saving,
        // and the method returns null.
        if (response instanceof JSONObject) {
            countersEntity = getGson().fromJson(response.toString(), CounterEntity.class);
            if (countersEntity != null) {
                // Saving happens while parsing, so subclasses that call super, such as the GET
                // request, get an entity that is already stored.
                countersEntity.save(context.getContentResolver(), 0);
            }
        }
        return countersEntity;
    }
}
