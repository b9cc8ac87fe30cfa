/*
 * Loads product statistics data from the API. One call fetches general statistics info; the other
 * fetches counter bars for one product, using caller-supplied params. Both go through
 * RequestManager.executeSingle with a TypeToken for the result type and the key "data".
 */
package com.selmetec.youla.features.product.statistic.data

import com.selmetec.youla.features.product.statistic.presentation.StatisticsBar
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class ProductStatisticsApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {

    fun getStatisticsInfo(): Single<StatisticsInfoWrapper> {
        val url = "${apiUrlProvider.value}info/products/statistics"
        // OkHttp's toHttpUrl throws IllegalArgumentException if the base value plus path is not a
        // valid URL; no query parameters are added.
        return requestManager.executeSingle(
            request = url.toHttpUrl().newBuilder().build().get(),
            typeToken = object : TypeToken<StatisticsInfoWrapper>() {},
            key = "data"
        )
    }

    fun load(productId: String, params: Map<String, String>): Single<List<StatisticsBar>> {
        // productId is inserted into the path exactly as given, and params are handed to toUrl.
        val request = "${apiUrlProvider.value}products/$productId/counters/range".toUrl(params).get()
        return requestManager.executeSingle(
            request = request,
            typeToken = object : TypeToken<List<StatisticsBar>>() {},
            key = "data"
        )
    }
}
