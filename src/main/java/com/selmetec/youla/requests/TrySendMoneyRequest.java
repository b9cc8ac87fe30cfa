/*
 * Sends a PUT to an order's try-send-money address and reuses the order request's handling. It
 * reports the local type the order had when this request was built.
 */
package com.selmetec.youla.requests;

import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;

public class TrySendMoneyRequest extends OrderRequest {
    private final String localType;

    public TrySendMoneyRequest(OrderEntity order, YResponseListener<OrderEntity> successListener, YErrorListener errorListener) {
        super(METHOD.PUT, Order.URI.TRY_SEND_MONEY(order), null, successListener, errorListener);
        // Captured at construction, so getLocalType ignores the order it is given.
        this.localType = order.getLocal_type();
    }


    @Override
    public String getLocalType(OrderEntity input) {
        return localType;
    }
}
