/*
 * Sends a PUT to the accept-order URI built from the order id and tags the order as "sell". All
 * other request and response handling comes from OrderRequest.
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

public class AcceptOrderRequest extends OrderRequest {

    public AcceptOrderRequest(OrderEntity order, YParams postParams, YResponseListener<OrderEntity> listener, YErrorListener errorListener) {
        super(METHOD.PUT, Order.URI.ACCEPT_ORDER(order.getId()), postParams, listener, errorListener);
    }

    @Override
    public String getLocalType(OrderEntity order) {
        return "sell";
    }
}
