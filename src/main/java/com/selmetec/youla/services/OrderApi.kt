/*
 * Reads orders from the order API. One call fetches a single order's full record from a seller or
 * buyer path, then maps and stores it. The other fetches one page of sell or buy orders as raw
 * JSON. Both build GET requests from apiUrlProvider's base URL and map the string that
 * requestManager.executeSingleRaw returns.
 */
package com.selmetec.youla.services

import android.content.ContentResolver
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.order.GetOrdersRequest
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class OrderApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val gson: Gson,
        private val requestManager: RequestManager,
        private val contentResolver: ContentResolver) {

    @JvmOverloads
    fun loadFullOrder(order: OrderEntity, searchId: String? = null): Single<OrderEntity> {
        // An order with id 42 that is a sell order is read from the base URL followed by
        // "order/42/seller".
        val url = if (order.isSellOrder) {
            apiUrlProvider.getValue() + "order/" + order.id + "/seller"
        } else {
            apiUrlProvider.getValue() + "order/" + order.id + "/buyer"
        }
        // The URL is built when the method is called, so an unparsable base makes toHttpUrl throw
        // here rather than through the returned Single.
        val urlBuilder = url.toHttpUrl().newBuilder()
        if (!searchId.isNullOrBlank()) {
            // Added only for a non-blank id; the encoded variant treats the value as already
            // percent-encoded.
            urlBuilder.addEncodedQueryParameter("search_id", searchId)
        }
        val request = urlBuilder.build().get()
        return requestManager.executeSingleRaw(request).map {
            val orderObject = JSONObject(it).getJSONObject("data")
            // Passes only the "data" object and the caller's local_type to mapAndSave, along with
            // gson and contentResolver.
            mapAndSave(orderObject, order.local_type, gson, contentResolver)
        }
    }

    fun getOrders(request: GetOrdersRequest): Single<JSONObject> {
        // isSeller picks "orders/sell" or "orders/buy"; page and pageLimit become the page and
        // limit query parameters.
        val url = apiUrlProvider.getValue() + "orders/" + (if (request.isSeller) "sell" else "buy")
        val ordersRequest = url
                .toUrl(mapOf("page" to request.page.toString(), "limit" to request.pageLimit.toString()))
                .get()
        // Returns the whole response object, not only its "data" part.
        return requestManager.executeSingleRaw(ordersRequest).map { JSONObject(it) }
    }
}
