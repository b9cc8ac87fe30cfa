/*
 * Asks the server to confirm a product's promotion. checkPromotionRequest PUTs the product's
 * toJson(true) form to "products/{id}/confirm". It passes the request, a PromotionCheckerResult
 * TypeToken and the "data" key to RequestManager.executeSingle.
 */
package com.selmetec.youla.features.product.add_product.data

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.put
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

@StabilityInferred(parameters = 0)
class ProductPromotionCheckerApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun checkPromotionRequest(product: FeatureProduct): Single<PromotionCheckerResult> {
        val url = apiUrlProvider.value + "products/" + product.id + "/confirm"

        val jsonObject = product.toJson(true)
        val bodyString = jsonObject.toString()

        // No query parameters are added, so building the request only checks the URL. toHttpUrl
        // throws IllegalArgumentException on an invalid base URL or id path.
        val request: Request =
            url.toHttpUrl().newBuilder().build().put(bodyString)

        return requestManager.executeSingle(
            request,
            object : TypeToken<PromotionCheckerResult>() {},
            "data"
        )
    }
}
