/*
 * Serves similar products for a product from the local database, fetching from the network only
 * when no metadata is cached for that product. A network response is saved through the DAO and its
 * metadata stored in an in-memory map keyed by product id. Its items are fed to pixel sessions
 * before the cached list is observed. The metadata map doubles as the loaded marker: a refresh
 * request or resetLoaded removes the entry, which forces the next call to fetch again.
 */
package com.selmetec.youla.similars_list.data

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.models.PixelSession
import com.selmetec.youla.analitycs.api.pixel.buildSessionKey
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.similars_list.data.api.SimilarProductsApi
import com.selmetec.youla.similars_list.data.model.SimilarProductsRequestParams
import com.selmetec.youla.similars_list.domain.model.ProductSimilars
import com.selmetec.youla.similars_list.domain.model.ProductSimilarsMeta
import com.selmetec.youla.similars_list.domain.model.toProductSimilarsMeta

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import org.json.JSONObject

class SimilarProductsRepository @Inject constructor(
    private val api: SimilarProductsApi,
    private val dao: SimilarProductsDao,
    private val pixelEngine: PixelEngine
) {
    private val metaCache = ConcurrentHashMap<String, ProductSimilarsMeta>()
    /**
     * Accumulates clicks and shows across every response for as long as this repository lives, so
     * each engine session gets everything gathered so far.
     */
    private val pixelSession = PixelSession()

    private fun observeCachedSimilars(productId: String): Flowable<ProductSimilars> =
        dao.getSimilarProducts(productId)
            .map { items ->
                ProductSimilars(
                    ArrayList<ProductEntity>().apply {
                        // Rows without an id are dropped, and the list carries whatever meta is
                        // cached when it is emitted, which may be null.
                        items.forEach { item -> if (item.id != null) add(item) }
                    },
                    metaCache[productId]
                )
            }

    private fun fetchSimilarsFromNetwork(params: SimilarProductsRequestParams) =
        api.getSimilarProducts(params)
            .run {
                // Items are saved before the meta is cached in the next step, so the later
                // database observation already sees the rows.
                doOnSuccess { dao.save(it.items, params) }
            }
            .run {
                map {
                    metaCache[params.productId] = it.meta.toProductSimilarsMeta()
                    it.items
                }
            }
            .run { withPixelSessions(this, params) }

    fun getSimilarProducts(params: SimilarProductsRequestParams): Flowable<ProductSimilars> =
        params.productId
            .also {
                if (params.refresh) {
                    resetLoaded(it)
                }
            }
            .let { productId ->
                if (metaCache.containsKey(productId)) observeCachedSimilars(productId)
                else fetchSimilarsFromNetwork(params)
                    .toFlowable()
                    .flatMap {
                        // Once the fetch succeeds, the stream switches to observing the database,
                        // so later saves for this product also reach the subscriber.
                        observeCachedSimilars(productId)
                    }
            }

    private fun withPixelSessions(
        single: Single<List<JSONObject>>,
        params: SimilarProductsRequestParams
    ) = single
        .doOnSuccess {
            val keyPrefix = params.pixelSessionKeyPrefix
            if (keyPrefix != null) {
                it.forEach {
                    pixelSession.fillUpFromProductJson(it)
                    // The engine takes its own session type, so it gets a copy of everything
                    // gathered so far under the same key.
                    pixelEngine.addSession(
                        buildSessionKey(keyPrefix, params.simQid),
                        com.selmetec.youla.analitycs.api.pixel.PixelSession().apply {
                            addClicks(pixelSession.clicks)
                            addShows(pixelSession.shows)
                        }
                    )
                }
            }
        }

    fun resetLoaded(productId: String): ProductSimilarsMeta? =
        metaCache.remove(productId)
}
