/*
 * Keeps seller-similar product lists per product id in a concurrent map. The Single load fills the
 * map on its first successful service call. The synchronous read returns the stored list, or an
 * empty one.
 */
package com.selmetec.youla.repository.sellersimilar

import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.services.ProductService
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

class SellerSimilarRepositoryImpl(private val productService: ProductService) : SellerSimilarRepository {

    private val cache: ConcurrentHashMap<String, List<ProductEntity>> = ConcurrentHashMap()

    override fun getSellerSimilarCached(productId: String): List<ProductEntity> =
        cache[productId] ?: emptyList()

    override fun getSellerSimilar(productId: String): Single<List<ProductEntity>> =
        Single.fromCallable { getFromCacheOrLoad(productId) }

    /**
     * Synchronized, so a second caller for the same id waits and then finds the cached list. A
     * failing service call yields an empty list that is not cached, so the next call retries.
     */
    @Synchronized
    private fun getFromCacheOrLoad(productId: String): List<ProductEntity> =
        cache[productId] ?: try {
            productService.loadSellerSimilarProducts(productId)
                .also { cache[productId] = it }
        } catch (e: Throwable) {
            emptyList()
        }

}
