/*
 * Wraps three limit endpoints for a product as RxJava Singles. Each method appends a path to
 * apiUrlProvider.value, builds a GET or POST request with the get/post extensions, and hands it to
 * RequestManager.executeSingle. It passes a TypeToken naming the result type along with the "data"
 * argument. Each call reads apiUrlProvider.value again, so a changed base URL applies to the next
 * call.
 */
package com.selmetec.youla.data.api

import com.selmetec.youla.models.dto.LimitsList
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.models.dto.LimitsSinglePlacement
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class LimitsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val rm: RequestManager
) {

    fun getLimitsList(productId: String): Single<LimitsList> {
        // The productId is put into the path as given. toHttpUrl throws IllegalArgumentException
        // when the joined string does not parse as an HTTP or HTTPS URL.
        val url = (apiUrlProvider.value + "products/$productId/publish/list").toHttpUrl()
                .newBuilder()
                .build()
        val request = url.get()
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the result can be
        // parsed as LimitsList.
        return rm.executeSingle(request, object : TypeToken<LimitsList>() {}, "data")
    }

    fun postProductFree(productId: String): Single<LimitsProduct> {
        val url = (apiUrlProvider.value + "products/$productId/publish/free")
                .toHttpUrl()
                .newBuilder()
                .build()
        val request = url.post()
        return rm.executeSingle(request, object : TypeToken<LimitsProduct>() {}, "data")
    }

    fun postProductSingle(productId: String): Single<LimitsSinglePlacement> {
        val url = (apiUrlProvider.value + "products/limits/single").toHttpUrl()
                .newBuilder()
                .build()
        // Unlike the other two calls, this one sends the product id in a JSON body of the form
        // {"product_id": id} instead of in the path.
        val productJsonBody = JSONObject()
                .put("product_id", productId)
                .toString()
        val request = url.post(productJsonBody)
        return rm.executeSingle(request, object : TypeToken<LimitsSinglePlacement>() {}, "data")
    }
}
