/*
 * Keeps mapped feed products in a concurrent in-memory map keyed by string, so lookups by key
 * return the stored FeedProduct or null. Raw query items are converted through the composite
 * mapper at save time, and clear empties the whole cache.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.feed.product.api.FeedProductCompositeMapper
import com.selmetec.youla.feed.product.api.FeedProductItemsRepository
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import java.util.concurrent.ConcurrentHashMap

class FeedProductItemsRepositoryImpl(
        private val productCompositeMapper: FeedProductCompositeMapper) : FeedProductItemsRepository {

    private val productCache: ConcurrentHashMap<String, FeedProduct> = ConcurrentHashMap()

    override fun clear() = productCache.clear()


    /**
     * Save FeedProduct into cache.
     */
    override fun save(map: Map<String, FeedProduct>) {
        productCache.putAll(map)
    }

    override fun save(key: String, productItem: FeedQuery.OnPromotedProductItem) {
        // Saving under an existing key replaces the earlier product; the mapper runs before the
        // write.
        productCache[key] = productCompositeMapper.map(productItem)
    }

    override fun save(key: String, productItem: FeedQuery.OnProductItem) {
        productCache[key] = productCompositeMapper.map(productItem)
    }

    override fun save(key: String, value: FeedProduct) {
        productCache[key] = value
    }

    override fun get(key: String) = productCache[key]
}
