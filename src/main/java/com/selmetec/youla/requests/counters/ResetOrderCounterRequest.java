/*
 * POSTs a reset of one order's counter, without params or listeners.
 */
package com.selmetec.youla.requests.counters;

import android.net.Uri;

import com.selmetec.youla.models.entity.OrderEntity;

public class ResetOrderCounterRequest  extends ResetCountersRequest {
    public ResetOrderCounterRequest(OrderEntity orderEntity) {
        // A sell order with id 42 gives /counters/reset/order/42/seller, and any other order gives
        // /counters/reset/order/42/buyer.
        super(Uri.parse(String.format(orderEntity.isSellOrder() ? "/counters/reset/order/%s/seller" : "/counters/reset/order/%s/buyer", orderEntity.getId())),
                null, null, null);
    }
}
