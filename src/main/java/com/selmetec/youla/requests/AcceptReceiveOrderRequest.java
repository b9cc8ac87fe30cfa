package com.selmetec.youla.requests;

import android.content.Context;

import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;

/**
 * Sends a PUT to the order's acceptReceive URI and parses the reply into an OrderEntity.
 */
public class AcceptReceiveOrderRequest extends OrderRequest {

    @Override
    protected Object parseResponse(Context context, Object result) throws JSONException {
        return parseOrder(context, result);
    }

    public AcceptReceiveOrderRequest(OrderEntity order, YParams postParams, YResponseListener<OrderEntity> listener, YErrorListener errorListener) {
        super(METHOD.PUT, Order.URI.acceptReceive(order.getId()), postParams, listener, errorListener);
    }

    @Override
    protected OrderEntity parseOrder(Context context, Object data) throws JSONException {
        return super.parseOrder(context, data);
    }

    @Override
    public String getOrderType(OrderEntity order) {
        return "buy";
    }
}
