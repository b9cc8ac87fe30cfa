/*
 * Decides whether a product can be promoted by loading it from ProductsRepository.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.database.models.Product
import com.selmetec.youla.product.ProductsRepository

import io.reactivex.Single

import javax.inject.Inject

class CanPromoteProductProviderImpl @Inject constructor(
        private val productsRepository: ProductsRepository
) : CanPromoteProductProvider {
    /**
     * Returns true only if isCanPromote is set and Product.TYPE.isAmru rejects the product's type.
     * A repository error propagates through the Single.
     */
    override fun getCanPromoteProduct(productId: String): Single<Boolean> =
            productsRepository.getProduct(productId)
                    .map { product -> product.isCanPromote && !Product.TYPE.isAmru(product.type) }
}
