/*
 * Marks an order as paid with a POST to the paid-order URI for its id, sending no params.
 * OrderRequest parses and stores the returned order, always with local type "buy".
 */
package com.selmetec.youla.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;

public class PaidOrderRequest extends OrderRequest {
    public PaidOrderRequest(@NonNull OrderEntity order, @Nullable YResponseListener<OrderEntity> listener,
                                @Nullable YErrorListener errorListener) {
        super(METHOD.POST, Order.URI.PAID_ORDER(order.getId()), null, listener, errorListener);
    }

    @Override
    public String getLocalType(OrderEntity order) {
        return "buy";
    }
}
