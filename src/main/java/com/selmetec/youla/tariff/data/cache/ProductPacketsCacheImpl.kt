/*
 * Keeps the last block set in memory. Each set replaces the one before it, and get returns null
 * until the first set.
 */
package com.selmetec.youla.tariff.data.cache

import com.selmetec.youla.tariff.models.dto.ProductPacketsBlock
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class ProductPacketsCacheImpl @Inject constructor() : ProductPacketsCache {
    /**
     * AtomicReference makes a set on one thread visible to a get on another.
     */
    private val cache: AtomicReference<ProductPacketsBlock?> = AtomicReference()

    override fun set(data: ProductPacketsBlock) =
        cache.set(data)

    override fun get(): ProductPacketsBlock? =
        cache.get()
}
