/*
 * Loads one order with a GET to the detail URI built from the given OrderEntity and reuses
 * OrderRequest for parsing and storage. The only thing it decides is whether the stored order gets
 * local type "buy" or "sell".
 */
package com.selmetec.youla.requests;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;

public class GetOrderRequest extends OrderRequest {
    public GetOrderRequest(@NonNull OrderEntity order, @Nullable YParams params,
                           @Nullable YResponseListener<OrderEntity> listener, @Nullable YErrorListener errorListener){
        super(METHOD.GET, Order.URI.DETAIL_URI(order), params, listener, errorListener);
        useStrongListener();
    }


    @Override
    protected OrderEntity parseResponse(Context context, Object responseEntity) throws Exception {
        return super.parseResponse(context, responseEntity);
    }

    @Override
    public String getLocalType(OrderEntity order) {
        // Compares the request URI with the buy detail URI for this order's id. A match gives
        // "buy"; any other URI, including a sell detail URI, gives "sell".
        return getUri().equals(Order.URI.DETAIL_BUY_URI(order.getId())) ? "buy" : "sell";
    }
}
