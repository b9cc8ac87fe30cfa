package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.product.island.domain.model.ProductAutoRenewal
import io.reactivex.Single

/**
 * Declares reading, enabling and disabling auto-renewal for a product by id. Each of the three
 * calls emits a ProductAutoRenewal.
 */
interface ProductAutoRenewalRepository {
    fun get(productId: String): Single<ProductAutoRenewal>
    fun enable(productId: String): Single<ProductAutoRenewal>
    fun disable(productId: String): Single<ProductAutoRenewal>
}
