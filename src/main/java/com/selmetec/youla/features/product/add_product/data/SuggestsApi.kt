/*
 * Fetches suggestions for a product by turning it into JSON, posting it to the products/suggest
 * path and parsing the reply into Suggests.
 */
package com.selmetec.youla.features.product.add_product.data

import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class SuggestsApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {

    fun getSuggests(featureProduct: FeatureProduct): Single<Suggests> {
        // The path is appended directly, so apiUrlProvider.value must end with a slash.
        val url = "${apiUrlProvider.value}products/suggest"
        val json = featureProduct.toJson(true).toString()
        // toHttpUrl throws if the joined string is not a valid URL.
        val request = url.toHttpUrl().newBuilder()
            .build()
            .post(json)

        // The anonymous TypeToken subclass keeps the Suggests type available at runtime for
        // parsing.
        return requestManager.executeSingle(
            request, object : TypeToken<Suggests>() {}, "root"
        )
    }
}
