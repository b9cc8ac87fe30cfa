/*
 * Sends a DELETE to the order's cancel URI. It reports the order's own local type rather than a
 * fixed value.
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

public class CancelOrderRequest extends OrderRequest {
    private final String orderType;

    public CancelOrderRequest(OrderEntity order, YParams postParams, YResponseListener<OrderEntity> listener, YErrorListener errorListener) {
        super(METHOD.DELETE, Order.URI.CANCEL_ORDER(order), postParams, listener, errorListener);
        // The type is captured at construction, so getLocalType returns it whatever order is
        // passed in later.
        orderType = order.getLocal_type();
    }

    @Override
    public String getLocalType(OrderEntity order) {
        return orderType;
    }
}
