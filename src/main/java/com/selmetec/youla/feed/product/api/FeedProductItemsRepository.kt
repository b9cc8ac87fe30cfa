/*
 * Keyed store of presentation FeedProduct values, filled from raw query items, single models or a
 * whole map. get may return null.
 */
package com.selmetec.youla.feed.product.api

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct

interface FeedProductItemsRepository {

    fun save(key: String, productItem: FeedQuery.OnProductItem)
    fun save(key: String, productItem: FeedQuery.OnPromotedProductItem)
    fun save(key: String, value: FeedProduct)
    fun save(map: Map<String, FeedProduct>)

    operator fun get(key: String): FeedProduct?

    fun clear()

}
