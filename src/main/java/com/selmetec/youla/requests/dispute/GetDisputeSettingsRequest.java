/*
 * Fetches dispute settings for an order with a GET to Dispute.URI.DISPUTE_SETTINGS. The order id
 * is sent as the order_id parameter, built before the superclass constructor runs, and a JSON
 * object reply is mapped to DisputeSettings.
 */
package com.selmetec.youla.requests.dispute;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.DisputeSettings;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONObject;

public class GetDisputeSettingsRequest extends YRequest<DisputeSettings> {

    public GetDisputeSettingsRequest(OrderEntity orderEntity,
                                     @Nullable YResponseListener<DisputeSettings> listener,
                                     @Nullable YErrorListener errorListener) {
        super(METHOD.GET, Dispute.URI.DISPUTE_SETTINGS, makeOrderParams(orderEntity), listener, errorListener);
    }

    /**
     * This is static because it runs inside the super(...) argument list, where no instance method
     * can be called; a null order throws when getId is read.
     */
    private static YParams makeOrderParams(OrderEntity orderEntity) {
        YParams params = new YParams();
        params.add("order_id", orderEntity.getId());
        return params;
    }

    @Override
    protected DisputeSettings parseResponse(Context context, Object response) throws Exception {
        return response instanceof JSONObject
                ? getGson().fromJson(response.toString(), DisputeSettings.class)
                : null;
    }
}
