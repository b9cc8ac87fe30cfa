/*
 * Pairs an order with two flags: withdrawal and delivery.
 */
package com.selmetec.youla.models.order

import com.selmetec.youla.models.entity.OrderEntity

data class OrderStatusViewData(
        val order: OrderEntity,
        val isWithDrawal: Boolean,
        val hasDelivery: Boolean
)
