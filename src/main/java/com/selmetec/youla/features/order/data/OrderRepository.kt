/*
 * Fetches a page of orders, takes the data array from the response, stores it through OrderDao as
 * a side effect and then maps it to entities. Saving runs before mapping, and an exception thrown
 * while saving turns into an error of the returned Single.
 */
package com.selmetec.youla.features.order.data

import com.selmetec.youla.data.model.order.OrderEntity
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class OrderRepository @Inject constructor(
        private val api: OrderApi,
        private val dao: OrderDao,
        private val mapper: OrderFromJsonToEntityMapper) {

    fun getOrders(request: GetOrdersRequest): Single<List<OrderEntity>> {
        return api.getOrders(request)
                .map(::extractDataArray)
                .doOnSuccess { saveOrdersFromArray(request, it) }
                .map(mapper)
    }

    private fun extractDataArray(it: JSONObject) = it.getJSONArray("data")

    private fun saveOrdersFromArray(request: GetOrdersRequest, array: JSONArray) {
        dao.saveOrders(array, request)
    }

}
