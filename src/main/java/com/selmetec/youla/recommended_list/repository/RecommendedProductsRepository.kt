/*
 * Loads recommended products through a lazily created API and reuses the last successful list held
 * in memory.
 */
package com.selmetec.youla.recommended_list.repository

import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.recommended_list.api.RecommendedProductsApi
import dagger.Lazy
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Repository for getting recommended products items, caching the first successful result
 */
class RecommendedProductsRepository @Inject constructor(private val api: Lazy<RecommendedProductsApi>) {
    private val cache = AtomicReference<List<ProductEntity>?>()

    /**
     * The cache is checked when this is called, not on subscribe, and ignores userId, so once it
     * is filled every user gets the stored list.
     */
    fun loadList(userId: String): Single<List<ProductEntity>> = cache.get()
            ?.let { Single.fromCallable { it } }
            ?: api.get()
                    .loadList(userId)
                    .doOnSuccess(cache::set)
}
