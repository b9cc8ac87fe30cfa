/*
 * Creates an order with a POST to the order URI. It sends all params as a JSON body rather than as
 * request params, and labels the resulting entity with the local type buy.
 */
package com.selmetec.youla.requests;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public final class CreateOrderRequest extends OrderRequest {

    public CreateOrderRequest(YParams params, @Nullable YResponseListener<OrderEntity> listener, @Nullable YErrorListener errorListener) {
        // null is passed as params; the params travel in the body built on the next line instead.
        super(METHOD.POST, Order.URI.ORDER, null, listener, errorListener);
        setBody(params.asJson().toString());
    }

    @Override
    protected OrderEntity parseResponse(Context context, Object response) throws Exception {
        // Parsing is left entirely to OrderRequest.
        return super.parseResponse(context, response);
    }

    @Override
    public String getLocalType(OrderEntity entity) {
        // The label is the same for every entity and does not depend on its contents.
        return "buy";
    }
}
