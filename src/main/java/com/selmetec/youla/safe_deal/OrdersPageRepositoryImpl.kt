/*
 * Loads one page of orders for either the seller list or the buyer list, and converts each
 * OrderEntity into an OrderDto through the injected mapper.
 */
package com.selmetec.youla.safe_deal

import com.selmetec.youla.models.order.GetOrdersRequest
import com.selmetec.youla.repository.order.OrderRepository
import com.selmetec.youla.safe_deal.deals.data.OrderDto
import com.selmetec.youla.safe_deal.deals.data.OrdersPageRepository
import io.reactivex.Single
import javax.inject.Inject

class OrdersPageRepositoryImpl
@Inject constructor(
    private val orderRepository: OrderRepository,
    private val mapper: OrderEntityToOrderDtoMapper
) : OrdersPageRepository{

    override fun loadOrders(
        page: Int,
        pageLimit: Int,
        isSeller: Boolean
    ): Single<List<OrderDto>> {
        val request = GetOrdersRequest(
                page = page,
                pageLimit = pageLimit,
                isSeller = isSeller)

        // Mapping keeps the list's order and size, an empty page stays empty, and errors from
        // getOrders pass through untouched.
        return orderRepository.getOrders(request)
                .map {  list -> list.map { mapper.map(it) } }
    }
}
