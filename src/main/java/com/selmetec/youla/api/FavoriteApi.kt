/*
 * Adds favorites for a user and pages through that user's favorite products, returning response
 * text rather than parsed models. addFavorites PUTs a JSON body and extracts the "data" string
 * itself, while getFavoriteProducts returns the whole raw body from executeSingleRaw for the
 * caller to parse.
 */
package com.selmetec.youla.api

import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject

class FavoriteApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    fun addFavorites(userId: String, favoriteIds: List<String>): Single<String> {
        val requestUrl = "${apiUrlProvider.value}user/$userId/favorites".toHttpUrl()
        val jo = JSONObject()
        // JSONArray keeps the ids in order, giving a body like {"favorite_ids":["a","b"]}, and an
        // empty list still sends an empty array.
        jo.put("favorite_ids", JSONArray(favoriteIds))
        val url = requestUrl.newBuilder()
                .addEncodedQueryParameter("target_user", userId)
                .build()
        return requestManager.executeSingleRaw(url.put(jo.toString()))
                .map { response -> JSONObject(response).getString("data") }
    }

    fun getFavoriteProducts(userId: String,
                            page: Int,
                            pageSize: Int,
                            productIds: String?): Single<String> {
        val requestUrl = "${apiUrlProvider.value}user/$userId/favorites".toHttpUrl()
        val url = requestUrl.newBuilder()
                .addEncodedQueryParameter("page", page.toString())
                .addEncodedQueryParameter("limit", pageSize.toString())
                .addEncodedQueryParameter("owner_id", userId)
                .addEncodedQueryParameter("target_user", userId)
        // isNullOrBlank skips the filter for null, "" or "  ", so only a value like "p1,p2" adds
        // product_ids.
        if(!productIds.isNullOrBlank()) {
            url.addEncodedQueryParameter("product_ids", productIds)
        }
        return requestManager.executeSingleRaw(url.build().get())
    }
}
