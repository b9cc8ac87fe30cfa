/*
 * Declares two lookups that each emit one product entity for an id, as an RxJava Single.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.data.model.product.ProductEntity
import io.reactivex.Single

interface IslandProductCachedRepository {
    fun getCachedProductEntity(id: String): Single<ProductEntity>
    fun getProductEntity(id: String): Single<ProductEntity>
}
