/*
 * Prolongs an order's time with a PUT to that order's prolong URI. Response handling is left to
 * OrderRequest; this class only fixes the local type.
 */
package com.selmetec.youla.requests;

import android.content.Context;

import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

import org.json.JSONException;

public class ProlongTimeOrderRequest extends OrderRequest {

    public ProlongTimeOrderRequest(OrderEntity order, YParams params, YResponseListener<OrderEntity> listener, YErrorListener errorListener) {
        super(METHOD.PUT, Order.URI.PROLONG_TIME(order.getId()), params, listener, errorListener);
    }

    @Override
    public String getLocalType(OrderEntity order) {
        return "buy";
    }
}
