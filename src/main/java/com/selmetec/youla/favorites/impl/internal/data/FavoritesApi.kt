/*
 * Builds the REST calls that read and change a user's favorites, each against
 * "<base>user/<userId>/favorites" with a target_user query parameter equal to that user id. Add
 * and replace send a PUT, removal sends a DELETE, and all three carry a body of the form
 * {"favorite_ids": [...]}, while paging uses a GET with query parameters. Every call runs through
 * RequestManager as a Single of the raw response text, and is then parsed as a JSON object whose
 * "data" array becomes the result.
 */
package com.selmetec.youla.favorites.impl.internal.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject

class FavoritesApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
) {

    /**
     * For userId "42" and ids ["a","b"] the request is a PUT to base +
     * "user/42/favorites?target_user=42" with body {"favorite_ids":["a","b"]}.
     */
    fun addFavorites(userId: String, favoriteIds: List<String>): Single<JSONArray> {
        val url = apiUrlProvider.value.plus("user/")
            .plus(userId)
            .plus("/favorites")
        val jsonObject = JSONObject()
            .put("favorite_ids", JSONArray(favoriteIds))
        val requestBody = jsonObject.toString()
        // toHttpUrl throws for a malformed base URL when this method is called, before any Single
        // is returned.
        val builder = url.toHttpUrl().newBuilder()
        builder.addEncodedQueryParameter("target_user", userId)
        // A response without a "data" array makes getJSONArray throw inside map, which the Single
        // delivers as an error.
        return requestManager.executeSingleRaw(builder.build().put(requestBody))
            .map { JSONObject(it).getJSONArray("data") }
    }

    fun getFavoriteProducts(
        userId: String,
        page: Int,
        pageSize: Int,
        productIds: String?
    ): Single<JSONArray> {
        val url = apiUrlProvider.value.plus("user/")
            .plus(userId)
            .plus("/favorites")
        val builder = url.toHttpUrl().newBuilder()
        // Encoded parameters are added as given and are not escaped again, so productIds must
        // already be a valid query value such as "a,b".
        builder.addEncodedQueryParameter("page", page.toString())
        builder.addEncodedQueryParameter("limit", pageSize.toString())
        builder.addEncodedQueryParameter("owner_id", userId)
        builder.addEncodedQueryParameter("target_user", userId)
        // A null or blank id list leaves product_ids out of the URL entirely rather than sending
        // an empty value.
        if (!productIds.isNullOrBlank()) {
            builder.addEncodedQueryParameter("product_ids", productIds)
        }
        return requestManager.executeSingleRaw(get(builder.build())).map {
            JSONObject(it).getJSONArray("data")
        }
    }

    fun deleteFavorites(userId: String, ids: Collection<String>): Single<JSONArray> {
        val url = apiUrlProvider.value.plus("user/")
            .plus(userId)
            .plus("/favorites")
        val jsonBody = buildFavoriteIdsBody(ids)
        val httpUrl = url.toHttpUrl().newBuilder()
            .addEncodedQueryParameter("target_user", userId).build()
        // The DELETE carries the same favorite_ids body as putFavorites, so the ids to drop travel
        // in the body, not the URL.
        val request = httpUrl.delete(jsonBody.toString())
        return requestManager.executeSingleRaw(request).map {
            JSONObject(it).getJSONArray("data")
        }
    }

    fun putFavorites(userId: String, ids: Collection<String>): Single<JSONArray> {
        val url = apiUrlProvider.value.plus("user/")
            .plus(userId)
            .plus("/favorites")
        val jsonBody = buildFavoriteIdsBody(ids)
        val httpUrl = url.toHttpUrl().newBuilder()
            .addEncodedQueryParameter("target_user", userId).build()
        val request = httpUrl.put(jsonBody.toString())
        return requestManager.executeSingleRaw(request).map {
            JSONObject(it).getJSONArray("data")
        }
    }

    /**
     * Each id is copied into a fresh JSONArray in iteration order, so duplicates in a non-Set
     * collection are sent twice.
     */
    private fun buildFavoriteIdsBody(ids: Collection<String>): JSONObject =
        JSONObject().put("favorite_ids", JSONArray().apply {
            ids.forEach { this.put(it) }
        })
}
