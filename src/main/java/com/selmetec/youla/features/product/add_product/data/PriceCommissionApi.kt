/*
 * Requests the commission for a product price. getPercent sends GET "percent/calc" with
 * product_price as Double.toString, so 1500.0 becomes "1500.0". It then gives
 * RequestManager.executeSingle a PriceCommissionResponse TypeToken and the "data" key.
 */
package com.selmetec.youla.features.product.add_product.data

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

@StabilityInferred(parameters = 0)
class PriceCommissionApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val rm: RequestManager,
) {

    fun getPercent(productPrice: Double): Single<PriceCommissionResponse> {
        val url = apiUrlProvider.value + "percent/calc"
        // toHttpUrl throws IllegalArgumentException when the base URL from ApiUrlProvider is not a
        // valid HTTP URL.
        val request: Request = url.toHttpUrl().newBuilder()
            .addQueryParameter("product_price", productPrice.toString())
            .build()
            .get()
        return rm.executeSingle(request, object : TypeToken<PriceCommissionResponse>() {}, "data")
    }
}
