/*
 * Requests the delivery cost of an order at a chosen point and returns
 * RequestManager.executeSingle's Single for a Delivery, given the data key.
 */
package com.selmetec.youla.services

import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class DeliveryApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getDeliveryCost(orderId: String, pointId: String): Single<Delivery> {
        // The order id is put into the path as it stands, while the point id is encoded as a query
        // parameter. For order 42 and point 7, the URL is the base followed by
        // orders/42/delivery/point_cost?point_id=7.
        val request = get(
            (apiUrlProvider.value + "orders/$orderId/delivery/point_cost").toHttpUrl()
                .newBuilder()
                .apply { addQueryParameter("point_id", pointId) }
                .build()
        )

        return requestManager.executeSingle(
            request,
            object : TypeToken<Delivery>() {},
            "data"
        )
    }
}
