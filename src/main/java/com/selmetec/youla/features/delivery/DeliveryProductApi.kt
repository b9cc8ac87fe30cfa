/*
 * Posts a product's delivery settings to the server and returns the "data" object from the
 * response.
 */
package com.selmetec.youla.features.delivery

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class DeliveryProductApi @Inject constructor(
    val apiUrlProvider: ApiUrlProvider,
    val requestManager: RequestManager
) {
    fun updateDelivery(
        productId: String,
        requestParams: DeliveryRequestParams
    ): Single<JSONObject> {
        // The URL is the provider's base value followed by "product/{productId}/delivery", and the
        // params' JSON is the body. The raw response text is parsed, and a missing "data" key
        // throws inside map, which errors the Single.
        return requestManager.executeSingleRaw(
            (apiUrlProvider.value
                    .plus("product/")
                    .plus(productId)
                    .plus("/delivery")
                    .toHttpUrl().newBuilder().build()).post(requestParams.toJson().toString())
        ).map(::JSONObject)
            .map { it.getJSONObject("data") }
    }
}
