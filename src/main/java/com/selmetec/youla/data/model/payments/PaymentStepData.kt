/*
 * Pairs an order with the feed source string for a payment step.
 */
package com.selmetec.youla.data.model.payments

import com.selmetec.youla.data.model.order.OrderEntity

data class PaymentStepData(val order: OrderEntity, val feedSource: String)
