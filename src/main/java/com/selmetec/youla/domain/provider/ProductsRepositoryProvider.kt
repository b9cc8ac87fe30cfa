/*
 * Loads one product by its ID as a Single.
 */
package com.selmetec.youla.domain.provider

import com.selmetec.youla.domain.model.product.Product
import io.reactivex.Single

interface ProductsRepositoryProvider {
    fun getProduct(productId: String): Single<Product>
}
