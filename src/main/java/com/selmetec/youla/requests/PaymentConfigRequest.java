/*
 * Fetches the payment settings and returns them as a PaymentConfig that Gson maps from the reply
 * object, storing nothing.
 */
package com.selmetec.youla.requests;

import android.content.Context;

import com.selmetec.youla.models.PaymentConfig;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class PaymentConfigRequest extends YRequest {
    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return parseConfig(context, jsonObject);
    }

    public PaymentConfigRequest(YResponseListener<PaymentConfig> listener, YErrorListener errorListener) {
        super(METHOD.GET, PaymentConfig.URI.SETTINGS, null, listener, errorListener);
    }

    /**
     * Returns null when the reply is not a JSON object; otherwise the object is turned back into a
     * string for Gson.
     */
    protected PaymentConfig parseConfig(Context context, Object jsonObject) {
        PaymentConfig config = null;
        if (jsonObject instanceof JSONObject) {
            // A single-object type, despite the variable name.
            final Type listType = new TypeToken<PaymentConfig>() {}.getType();
            JSONObject jsonConfig = (JSONObject) jsonObject;
            config = (PaymentConfig) getGson().fromJson(jsonConfig.toString(), listType);
        }
        return config;
    }
}
