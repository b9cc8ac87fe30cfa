/*
 * Declares the seller-similar product lookup, both as an asynchronous Single and as a synchronous
 * cached read.
 */
package com.selmetec.youla.repository.sellersimilar

import com.selmetec.youla.models.entity.ProductEntity
import io.reactivex.Single

interface SellerSimilarRepository {

    fun getSellerSimilar(productId: String): Single<List<ProductEntity>>
    fun getSellerSimilarCached(productId: String): List<ProductEntity>

}
