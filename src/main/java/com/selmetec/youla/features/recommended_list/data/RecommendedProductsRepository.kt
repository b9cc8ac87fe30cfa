/*
 * Keeps the first successfully loaded recommendation list in memory and returns it on later calls.
 * The API is created lazily, only when a network load is needed.
 */
package com.selmetec.youla.features.recommended_list.data

import com.selmetec.youla.data.model.product.ProductEntity
import dagger.Lazy
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class RecommendedProductsRepository @Inject constructor(
    private val api: Lazy<RecommendedProductsApi>
) {

    private val cachedProducts = AtomicReference<List<ProductEntity>?>()

    fun loadList(userId: String): Single<List<ProductEntity>> {
        // The cache ignores userId, so after one success every userId gets that list. Two callers
        // that both miss will both hit the network, and the later result wins.
        val cachedList = cachedProducts.get()

        return if (cachedList != null) {
            Single.fromCallable { cachedList }
        } else {
            api.get()
                .loadList(userId)
                .doOnSuccess { list -> cachedProducts.set(list) }
        }
    }
}
