/*
 * Maps any list to a pair of the fixed order and that list's size, for use as an Rx map step.
 */
package com.selmetec.youla.features.order.presentation

import com.selmetec.youla.data.model.order.OrderEntity

internal class OrderCountMapper(private val entity: OrderEntity) : (List<*>) -> Pair<OrderEntity, Int> {
    override fun invoke(deliveries: List<*>): Pair<OrderEntity, Int> {
        return entity to deliveries.size
    }
}
