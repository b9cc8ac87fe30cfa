/*
 * Converts a page of StoreProductsQuery edges into feed adapter items. Each product is built by
 * the tile, list or block mapper from StoreProductItemMappersFactory, chosen by the current
 * filter's column mode. When the local mark-viewed AB test is on, a product is also flagged as
 * viewed if the caller's filter reports its id. The resulting list is passed through
 * FavoriteListRemapper before it is returned.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.StoreProductsQuery
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.di.StoreProductItemMappersFactory
import javax.inject.Inject

class StoreProductEdgesMapper
@Inject
constructor(
    private val mappersFactory: StoreProductItemMappersFactory,
    private val filterManager: RxFilterManager,
    private val abConfigProvider: AbConfigProvider,
    private val favoriteListRemapper: FavoriteListRemapper,
) {

    // viewedProductsFilter receives all product ids of the page at once and returns the ones
    // already viewed; it is not called when the AB flag is off.
    fun map(
        items: List<StoreProductsQuery.Edge>,
        viewedProductsFilter: (List<String>) -> Set<String>,
    ): List<AdapterItem> {
        return mutableListOf<AdapterItem>()
            .apply {
                // The AB config is read from cache once per call, so every item of a page uses the
                // same setting.
                val markViewedLocalEnabled = abConfigProvider.provideAbTestConfigCached().tests.productMarkViewedLocalEnabled
                val visitedProductsIds: Set<String> = when {
                    // Every edge must carry a node with a feedProduct, because the !! throws
                    // otherwise, both here and in the loop below.
                    markViewedLocalEnabled -> items.map { edge ->
                        edge.onStoreProductsEdge.node?.feedProduct!!.id
                    }.run(viewedProductsFilter)
                    else -> emptySet()
                }
                items.forEach {
                    val product = it.onStoreProductsEdge.node?.feedProduct!!
                    val analytics = it.onStoreProductsEdge.analytics.productAnalytics
                    // The column mode is fetched from filterManager for each item, and the offset
                    // comes from the edge.
                    add(
                        mapProduct(
                            product,
                            analytics,
                            it.onStoreProductsEdge.offset,
                            markViewedLocalEnabled && product.id in visitedProductsIds,
                            filterManager.getCurrentFilter().columnMode
                        )
                    )
                }
            }
            .run(favoriteListRemapper::apply)
    }


    private fun mapProduct(
        product: FeedProduct,
        analytics: ProductAnalytics,
        offset: Int,
        alreadyHasViewedByUser: Boolean,
        mode: ColumnMode
    ): AdapterItem {
        // The when has no else branch and covers every ColumnMode value, so adding a mode requires
        // a new branch here.
        return when(mode) {
            ColumnMode.TILE -> mappersFactory.productTileFromFeedProductMapper.map(product, analytics, offset, alreadyHasViewedByUser)
            ColumnMode.LIST -> mappersFactory.productListFromFeedProductMapper.map(product, analytics, offset, alreadyHasViewedByUser)
            ColumnMode.BLOCK -> mappersFactory.productBlockFromFeedProductMapper.map(product, analytics, offset, alreadyHasViewedByUser)
        }
    }

}
