/*
 * Fetches promocode lists over HTTP for PromocodesRepository. Each method appends a path to the
 * ApiUrlProvider base, builds a request with get, and passes it to RequestManager with a TypeToken
 * for List<PromocodesDto>.
 */
package com.selmetec.youla.promocodes.data

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class PromocodesApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    fun getAll(): Single<List<PromocodesDto>> {
        // Plain concatenation, so the base value must end with a slash; toHttpUrl throws
        // IllegalArgumentException on an invalid URL.
        val url = apiUrlProvider.value + "users/coupons"
        val request = get(url.toHttpUrl().newBuilder().build())
        return requestManager.executeSingle(request, object : TypeToken<List<PromocodesDto>>() {}, "data")
    }

    fun getForProduct(productId: String): Single<List<PromocodesDto>> {
        val url = apiUrlProvider.value + "products/$productId/coupons"
        val request = get(url.toHttpUrl().newBuilder().build())
        return requestManager.executeSingle(request, object : TypeToken<List<PromocodesDto>>() {}, "data")
    }
}
