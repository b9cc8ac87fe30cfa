/*
 * Loads an order's full details from the server, choosing the seller or buyer endpoint from the
 * order's isSellOrder flag. The raw response is read as JSON, and its "data" object goes to
 * mapAndSave together with the order's local_type, Gson and the ContentResolver.
 */
package com.selmetec.youla.services

import android.content.ContentResolver
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

class OrderNetworkApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val gson: Gson,
    private val requestManager: RequestManager,
    private val contentResolver: ContentResolver
) {

    /**
     * The !! throws a NullPointerException during this call, before any Single exists, if the
     * built string is not a valid HTTP URL.
     */
    fun loadFullOrder(order: OrderEntity): Single<OrderEntity> {
        val url = order.run {
            // The base value is joined directly to the path, so it must end with a slash; id 7 on
            // a sell order gives "<base>order/7/seller".
            if (isSellOrder) {
                "${apiUrlProvider.value}order/$id/seller"
            } else {
                "${apiUrlProvider.value}order/$id/buyer"
            }
        }.toHttpUrlOrNull()!!

        return url.newBuilder()
            .build()
            .run { get() }
            .let { request ->
                requestManager.executeSingleRaw(request).map {
                    JSONObject(it).getJSONObject("data").let {
                        mapAndSave(it, order.local_type, gson, contentResolver)
                    }
                }
            }
    }
}
