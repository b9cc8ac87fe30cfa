/*
 * Bundles an order with its withdrawal-card and delivery flags for status display.
 */
package com.selmetec.youla.features.order.presentation

import com.selmetec.youla.data.model.order.OrderEntity

data class OrderStatusViewData(
    val order: OrderEntity,
    val isWithDrawal: Boolean,
    val hasDelivery: Boolean
)
