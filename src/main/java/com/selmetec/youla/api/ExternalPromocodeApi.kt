/*
 * Lists external promocode groups and buys one, building each URL from apiUrlProvider.value and
 * handing execution and Gson parsing to RequestManager.executeSingle with the "data" key. load
 * reads with GET, and buy POSTs to the same base path extended by the group id.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.promocodes_shop.BuyResponse
import com.selmetec.youla.models.promocodes_shop.Promocode
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class ExternalPromocodeApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun load(): Single<List<Promocode>> {
        val url = "${apiUrlProvider.value}promocode_groups/external"
            .toHttpUrl()
            .newBuilder()
            .build()
        val request = url.get()

        return requestManager.executeSingle(request, object : TypeToken<List<Promocode>>() {}, "data")
    }

    fun buy(id: String): Single<BuyResponse> {
        val url = "${apiUrlProvider.value}promocode_groups/$id"
            .toHttpUrl()
            .newBuilder()
            .build()
        // Buying uses the no-argument post helper, so the id in the path is the only value this
        // method supplies.
        val request = url.post()

        return requestManager.executeSingle(request, object : TypeToken<BuyResponse>() {}, "data")
    }
}
