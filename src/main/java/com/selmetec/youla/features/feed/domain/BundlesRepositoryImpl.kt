/*
 * Keeps the bundles feed item in memory inside an AtomicReference; load returns it as a Single,
 * and replace, remove and clear edit it.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.features.feed.data.BundlesRepository
import com.selmetec.youla.feed.bundle.presentation.BundleEntity
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.filters.api.data.model.Filter
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference

class BundlesRepositoryImpl : BundlesRepository {

    private val emptyItem = BundlesItem("", emptyList())
    private val emptySingle = Single.just(emptyItem)
    var cache = AtomicReference<BundlesItem?>()

    /**
     * Only the default filter gets bundles. When nothing is cached, the Single reads the cache at
     * subscription time, yielding emptyItem if it is still empty.
     */
    override fun load(filter: Filter): Single<BundlesItem> =
        if (!filter.isDefault) emptySingle
        else cache.get()?.let { Single.just(it) } ?: createCacheSingle()

    override fun replace(item: BundlesItem) {
        cache.set(item)
    }

    override fun cache(): BundlesItem = cache.get() ?: emptyItem

    override fun clear() = cache.set(null)
    override fun remove(id: String) {
        // With nothing cached this copies emptyItem, so the cache ends up holding an empty,
        // non-null item.
        val cache = cache()

        val newCache = mutableListOf<BundleEntity>()
        cache.bundles.forEach {
            if (it.id != id) {
                newCache.add(it)
            }
        }
        replace(cache.copy(bundles = newCache))
    }

    private fun createCacheSingle(): Single<BundlesItem> = Single.fromCallable { cache() }
}
