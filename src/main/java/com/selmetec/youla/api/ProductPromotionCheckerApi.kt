/*
 * Asks the server to confirm a product's promotion by sending the product's JSON with PUT to
 * products/{id}/confirm. The reply is typed as PromotionCheckerResult, with "data" passed to
 * executeSingle as the response key.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.models.PromotionCheckerResult
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class ProductPromotionCheckerApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {
    fun checkPromotionRequest(product: FeatureProduct): Single<PromotionCheckerResult> {

        val urlWithParams: HttpUrl

        var url = apiUrlProvider.value
        url += "products/${product.id}/confirm"

        // The builder adds no parameters, so this round trip only parses the string. toHttpUrl
        // throws IllegalArgumentException on an invalid URL.
        urlWithParams = url
            .toHttpUrl()
            .newBuilder()
            .build()

        val request = put(urlWithParams, product.toJson(true).toString())
        return requestManager.executeSingle(
            request,
            object : TypeToken<PromotionCheckerResult>() {}, "data")
    }
}
