/*
 * Requests one page of a user's favourite products and returns the parsed list as a Single from
 * the request manager.
 */
package com.selmetec.youla.favorites_tab

import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

class FavoritesApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {
    /**
     * userId fills the path and both owner_id and target_user; page and pageSize are sent as page
     * and limit.
     */
    fun getFavoriteProducts(userId: String, page: Int, pageSize: Int, productIds: String?): Single<List<ProductEntity>> {
        val uriString = apiUrlProvider.value + "user/$userId/favorites"
        val builder = uriString.toHttpUrl().newBuilder()
        // Values are added as already encoded, so a caller passing productIds must escape it
        // beforehand.
        builder.addEncodedQueryParameter("page", page.toString())
        builder.addEncodedQueryParameter("limit", pageSize.toString())
        builder.addEncodedQueryParameter("owner_id", userId)
        builder.addEncodedQueryParameter("target_user", userId)

        // Null, empty or whitespace-only productIds leaves the parameter out entirely.
        if (!productIds.isNullOrBlank()) builder.addEncodedQueryParameter("product_ids", productIds)
        val url = builder.build()
        // The anonymous TypeToken keeps the generic List<ProductEntity> type available at runtime,
        // which a plain class literal can't express.
        return requestManager.executeSingle(
            url.get(),
            object : TypeToken<List<ProductEntity>>() {}, "data"
        )
    }
}
