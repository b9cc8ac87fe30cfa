/*
 * Serves similar products for a product. When no meta is cached for the product, it fetches from
 * the API, saves the items through the DAO, and then streams DAO rows paired with the cached meta.
 * metaCache also marks a product as loaded: resetLoaded or a refresh request removes the entry and
 * forces a new fetch. Pixel sessions are registered for fetched items only when a key prefix is
 * given.
 */
package com.selmetec.youla.features.similars_list.data

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.api.pixel.PixelSession
import com.selmetec.youla.analitycs.api.pixel.buildSessionKey
import com.selmetec.youla.analytics.fillUpFromProductJson
import com.selmetec.youla.features.similars_list.data.api.SimilarProductsApi
import com.selmetec.youla.features.similars_list.data.model.SimilarProductsRequestParams
import com.selmetec.youla.features.similars_list.domain.model.ProductSimilars
import com.selmetec.youla.features.similars_list.domain.model.ProductSimilarsMeta
import com.selmetec.youla.features.similars_list.domain.model.toProductSimilarsMeta
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class SimilarProductsRepository @Inject constructor(
    private val api: SimilarProductsApi,
    private val dao: SimilarProductsDao,
    private val pixelEngine: PixelEngine
) {
    private val metaCache = ConcurrentHashMap<String, ProductSimilarsMeta>()
    /**
     * One session instance is reused for every item and every call.
     */
    private val pixelSession = PixelSession()

    private fun Single<List<JSONObject>>.fillPixelSessions(
        params: SimilarProductsRequestParams
    ) = doOnSuccess { list ->
        params.pixelSessionKeyPrefix?.let { prefix ->
            list.forEach { json ->
                pixelSession.fillUpFromProductJson(json)
                // The key depends only on the prefix and simQid, so every item in the list
                // registers under the same key.
                pixelEngine.addSession(buildSessionKey(prefix, params.simQid), pixelSession)
            }
        }
    }

    private fun mapCachedProducts(productId: String): Flowable<ProductSimilars> = dao.getSimilarProducts(productId).map { products ->
        ProductSimilars(
            products.mapNotNull { it.takeIf { it.id != null } },
            metaCache[productId]
        )
    }

    private fun fetchSimilarProducts(params: SimilarProductsRequestParams): Single<List<JSONObject>> =
        api.getSimilarProducts(params)
            .doOnSuccess { dao.save(it.items, params) }
            .map { response ->
                metaCache[params.productId] = response.meta.toProductSimilarsMeta()
                response.items
            }
            .fillPixelSessions(params)

    fun resetLoaded(productId: String) = metaCache.remove(productId)

    fun getSimilarProducts(params: SimilarProductsRequestParams): Flowable<ProductSimilars> {
        val productId = params.productId
        if (params.refresh) {
            resetLoaded(productId)
        }
        // в кеше ничего нет, необходимо сделать запрос и пополнить данными dao
        if (!metaCache.containsKey(productId)) {
            // Reading starts only after the fetch succeeds, so the first emission already includes
            // the newly saved rows.
            return fetchSimilarProducts(params).toFlowable()
                .flatMap { mapCachedProducts(productId) }
        }

        return mapCachedProducts(productId)
    }
}
