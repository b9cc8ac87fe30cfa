/*
 * Keeps the most recently loaded product, with the time it arrived, in one atomic slot.
 * getProductEntity always asks ProductsRepository and then refreshes or clears that slot.
 * getCachedProductEntity answers from the slot when its timestamp passes the age check against
 * creationTimeMillis, and otherwise falls through to getProductEntity.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class IslandProductsCachedRepositoryImpl @Inject constructor(
    private val productsRepository: ProductsRepository,
) : IslandProductCachedRepository {

    private val creationTimeMillis = System.currentTimeMillis()
    private val cache = AtomicReference<Pair<Long, ProductEntity>?>(null)

    override fun getCachedProductEntity(id: String): Single<ProductEntity> {
        // Deferred so the clock is read and the slot is checked on each subscription, not when the
        // Single is built.
        return Single.defer {
            val currentTimeMillis = System.currentTimeMillis()
            cache.get()?.takeIf { (timeStamp, _) ->
                currentTimeMillis - timeStamp <= creationTimeMillis
            }?.let { (_, productEntity) ->
                Single.just(productEntity)
            } ?: getProductEntity(id)
        }
    }

    override fun getProductEntity(id: String): Single<ProductEntity> {
        return productsRepository.getProductEntity(id)
            .doOnSuccess { productEntity ->
                cache.set(System.currentTimeMillis() to productEntity)
            }
            .doOnError {
                // A failed load empties the slot, so the next cached call loads again.
                cache.set(null)
            }
    }
}
