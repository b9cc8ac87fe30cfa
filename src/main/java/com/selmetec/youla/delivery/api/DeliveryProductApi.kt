/*
 * Posts a product's delivery settings to the backend and returns the product from the reply. The
 * URL is built from the provider's base value, the body is the params' JSON text, and
 * RequestManager runs the request and parses it as a ProductEntity.
 */
package com.selmetec.youla.delivery.api

import com.selmetec.youla.delivery.models.DeliveryRequestParams
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class DeliveryProductApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    fun updateDelivery(productId: String, requestParams: DeliveryRequestParams): Single<ProductEntity> {
        // The base value is concatenated directly, so it must end with a slash; toHttpUrl throws
        // if the result is not a valid http(s) URL.
        val url = (apiUrlProvider.value + "product/$productId/delivery").toHttpUrl().newBuilder().build()
        val body = requestParams.toJson().toString()
        val request = url.post(body)
        // The anonymous subclass keeps the generic type available at runtime for parsing.
        val type = object : TypeToken<ProductEntity>() {}

        return requestManager.executeSingle(request, type, "data")
    }
}
