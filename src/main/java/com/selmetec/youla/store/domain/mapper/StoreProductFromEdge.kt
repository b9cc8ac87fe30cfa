/*
 * Turns a list of store product query edges into adapter items laid out in the column mode of the
 * current filter. The untyped apply casts its input and hands it to the typed one. That method
 * maps each edge's feed product, analytics and offset with the tile, list or block mapper, then
 * passes the whole list through favoriteListRemapper and returns its result.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.StoreProductsQuery
import com.selmetec.youla.feed.mapper.FavoriteListRemapper
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.store.di.StoreProductItemMappersFactory
import io.reactivex.functions.Function
import javax.inject.Inject

class StoreProductFromEdge @Inject constructor(
        private val storeProductItemMappersFactory: StoreProductItemMappersFactory,
        private val rxFilterManager: RxFilterManager,
        private val favoriteListRemapper: FavoriteListRemapper
) : Function<Any, Any> {

    /**
     * An input that is not a List throws ClassCastException here, but the element type is not
     * checked until the edges are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        return apply(o as List<StoreProductsQuery.Edge>)
    }

    fun apply(items: List<StoreProductsQuery.Edge>): List<AdapterItem> {
        val listItems  = arrayListOf<AdapterItem>()
        items.forEach { edge ->
            val it = edge.onStoreProductsEdge
            // An edge without a node throws a NullPointerException, which aborts the whole list.
            val product = it.node?.feedProduct!!
            val analytics = it.analytics.productAnalytics
            // The column mode is read again for every edge, so each item uses whatever filter is
            // current at the moment it is mapped.
            val columnMode = rxFilterManager.getCurrentFilter().columnMode
            listItems.add(mapProduct(product, analytics, it.offset, columnMode))
        }
        return favoriteListRemapper.apply(listItems)
    }

    /**
     * The when covers all three column modes, and every mapper gets the same false as its fourth
     * argument.
     */
    private fun mapProduct(product: FeedProduct,
                           analytics: ProductAnalytics,
                           offset: Int,
                           mode: ColumnMode
    ): AdapterItem =
            when (mode) {
                ColumnMode.TILE -> storeProductItemMappersFactory.productTileFromFeedProductMapper
                        .map(product, analytics, offset, false)
                ColumnMode.LIST -> storeProductItemMappersFactory.productListFromFeedProductMapper
                        .map(product, analytics, offset, false)
                ColumnMode.BLOCK -> storeProductItemMappersFactory.productBlockFromFeedProductMapper
                        .map(product, analytics, offset, false)
            }

}
