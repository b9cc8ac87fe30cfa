/*
 * Manages a user's favorite products over REST: adding, replacing and deleting favorite ids, and
 * paging through favorite products. Every request goes to the same user/{userId}/favorites path on
 * the base URL and adds a target_user query parameter set to that same id. The write calls send a
 * JSON body shaped as {"favorite_ids": [...]} and return the "data" array parsed out of the raw
 * response text.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject

class FavoritesApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Builds {"favorite_ids": [...]} with the ids in the collection's iteration order. An empty
     * collection yields an empty array.
     */
    private fun buildFavoriteIdsJson(ids: Collection<String>): JSONObject {
        return JSONObject().apply {
            JSONArray().also { array ->
                ids.forEach { array.put(it) }
            }.let {
                put("favorite_ids", it)
            }
        }
    }

    fun addFavorites(userId: String, favoriteIds: List<String>): Single<JSONArray> {
        var url = apiUrlProvider.value
        url += "user/$userId/favorites"

        // Builds the same body shape as buildFavoriteIdsJson, directly from the list.
        val json = JSONObject().apply {
            put("favorite_ids", JSONArray(favoriteIds))
        }.toString()


        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid http or
        // https URL.
        return url.toHttpUrl().newBuilder().run {
            addEncodedQueryParameter("target_user", userId)
            val request = put(build(), json)
            requestManager.executeSingleRaw(request)
                .map { JSONObject(it).getJSONArray("data") }
        }
    }

    fun deleteFavorites(userId: String, ids: Collection<String>): Single<JSONArray> {
        var url = apiUrlProvider.value
        url += "user/$userId/favorites"

        val json = buildFavoriteIdsJson(ids)

        val request = delete(url.toHttpUrl().newBuilder().run {
            addEncodedQueryParameter("target_user", userId)
            build()
        }, json.toString())

        // getJSONArray throws JSONException when the reply has no "data" array, and inside map
        // that becomes an error of the returned Single.
        return requestManager.executeSingleRaw(request)
            .map { JSONObject(it).getJSONArray("data") }
    }

    fun getFavoriteProducts(
        userId: String,
        page: Int,
        pageSize: Int,
        productIds: String?
    ): Single<List<ProductEntity>> {

        var url = apiUrlProvider.value
        url += "user/$userId/favorites"

        val requestUrl =
            url.toHttpUrl().newBuilder().run {
                // Example: page 2, pageSize 20 and userId u1 give
                // ?page=2&limit=20&owner_id=u1&target_user=u1.
                addEncodedQueryParameter("page", page.toString())
                addEncodedQueryParameter("limit", pageSize.toString())
                addEncodedQueryParameter("owner_id", userId)
                addEncodedQueryParameter("target_user", userId)
                // product_ids is added only when the value is non-null and non-blank, so null, ""
                // or "  " omit the parameter rather than send it empty.
                if (!productIds.isNullOrBlank()) {
                    addEncodedQueryParameter("product_ids", productIds)
                }
                build()
            }

        val request = get(requestUrl)

        return requestManager.executeSingle(request, object : TypeToken<List<ProductEntity>>() {}, "data")
    }

    /**
     * Sends the ids with PUT like addFavorites, but accepts any collection and builds the body
     * through buildFavoriteIdsJson.
     */
    fun putFavorites(
        userId: String,
        ids: Collection<String>
    ): Single<JSONArray> {

        var url = apiUrlProvider.value
        url += "user/$userId/favorites"

        val json = buildFavoriteIdsJson(ids).toString()

        val request = put(
            url.toHttpUrl().newBuilder().run {
                addEncodedQueryParameter("target_user", userId)
                build()
            },
            json
        )

        return requestManager.executeSingleRaw(request)
            .map { JSONObject(it).getJSONArray("data") }
    }


}
