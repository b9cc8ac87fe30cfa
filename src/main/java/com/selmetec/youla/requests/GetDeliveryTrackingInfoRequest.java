/*
 * Fetches delivery tracking data for an order and returns it as a DeliveryTrackingInfo mapped by
 * Gson, without storing it. The URI comes from Order.URI.DELIVERY_TRACKING_INFO for the given
 * order.
 */
package com.selmetec.youla.requests;

import android.content.Context;

import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.models.DeliveryTrackingInfo;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class GetDeliveryTrackingInfoRequest extends YRequest {
    @Override
    protected Object parseResponse(Context context, Object jsonObject) {
        return parseTrackingInfo(context, jsonObject);
    }

    public GetDeliveryTrackingInfoRequest(OrderEntity order, YResponseListener<DeliveryTrackingInfo> listener, YErrorListener errorListener) {
        super(METHOD.GET, Order.URI.DELIVERY_TRACKING_INFO(order), null, listener, errorListener);
    }

    /**
     * Turns the JSONObject back into text and lets Gson map it. A reply that is not a JSONObject,
     * an array included, gives null.
     */
    protected DeliveryTrackingInfo parseTrackingInfo(Context context, Object jsonObject) {
        DeliveryTrackingInfo deliveryTrackingInfo = null;
        if (jsonObject instanceof JSONObject) {
            // Despite its name, listType holds the single-object type, built through TypeToken as
            // in the list requests.
            final Type listType = new TypeToken<DeliveryTrackingInfo>() {}.getType();
            JSONObject jsonInfo = (JSONObject) jsonObject;
            deliveryTrackingInfo = (DeliveryTrackingInfo) getGson().fromJson(jsonInfo.toString(), listType);
        }
        return deliveryTrackingInfo;
    }
}
