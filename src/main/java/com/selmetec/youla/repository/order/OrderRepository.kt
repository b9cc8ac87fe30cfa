/*
 * Fetches orders from the API, takes the "data" array, stores it through the DAO, and then maps
 * the same array to entities.
 */
package com.selmetec.youla.repository.order

import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.order.GetOrdersRequest
import com.selmetec.youla.models.order.OrderFromJsonToEntityMapper
import com.selmetec.youla.services.OrderApi

import io.reactivex.Single

import javax.inject.Inject

class OrderRepository @Inject constructor(
        private val api: OrderApi,
        private val dao: OrderDao,
        private val mapper: OrderFromJsonToEntityMapper
) {

    fun getOrders(request: GetOrdersRequest): Single<List<OrderEntity>> =
            api.getOrders(request)
                    .map { it.getJSONArray("data") }
                    .doOnSuccess { dao.saveOrders(it, request) }
                    .map(mapper)

}
