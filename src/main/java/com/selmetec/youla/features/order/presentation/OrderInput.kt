/*
 * Carries the order, its optional analytics and feed sources, and whether it is new.
 */
package com.selmetec.youla.features.order.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.order.OrderEntity

class OrderInput(
        val order: OrderEntity,
        val source: Source?,
        val feedSource: String?,
        val isNew: Boolean
)
