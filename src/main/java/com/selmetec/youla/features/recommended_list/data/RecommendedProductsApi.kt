/*
 * Builds a GET request for a user's recommended products and hands it to the request manager. The
 * manager receives the list-of-entities type and the key "data" and returns the parsed result as a
 * Single.
 */
package com.selmetec.youla.features.recommended_list.data

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl

class RecommendedProductsApi(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun loadList(userId: String): Single<List<ProductEntity>> {

        // The base URL is joined straight to the path, so it must end with a slash. The query is
        // always type=push.
        val requestUrl = "${apiUrlProvider.value}products/recommendation/user/$userId?type=push"

        // toHttpUrl throws if the joined string is not a valid HTTP URL. That throw happens here,
        // before any Single is returned.
        val request = requestUrl
            .toHttpUrl()
            .newBuilder()
            .build()
            .get()

        return requestManager.executeSingle(request, object : TypeToken<List<ProductEntity>>() {}, "data")
    }
}
