package com.selmetec.youla.providers

import com.selmetec.youla.models.Product
import io.reactivex.Single

/**
 * The Single emits the product once or fails with an error.
 */
interface ProductsRepositoryProvider {
    /**
     * Load product data by [id]
     */
    fun getProduct(id: String): Single<Product>
}
