/*
 * Loads one page of orders for the seller or buyer side from OrderRepository, then converts each
 * OrderEntity to an OrderDto with the injected mapper.
 */
package com.selmetec.youla.features.safe_deal

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.features.order.data.GetOrdersRequest
import com.selmetec.youla.features.order.data.OrderRepository
import com.selmetec.youla.safe_deal.deals.data.OrderDto
import com.selmetec.youla.safe_deal.deals.data.OrdersPageRepository

import io.reactivex.Single

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class OrdersPageRepositoryImpl @Inject constructor(
    private val orderRepository: OrderRepository,
    private val orderMapper: OrderEntityToOrderDtoMapper
) : OrdersPageRepository {

    override fun loadOrders(page: Int, pageLimit: Int, isSeller: Boolean): Single<List<OrderDto>> =
        orderRepository.getOrders(GetOrdersRequest(page, pageLimit, isSeller))
            .map { it.map(orderMapper::map) }
}
