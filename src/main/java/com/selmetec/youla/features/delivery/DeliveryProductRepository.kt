/*
 * Sends a delivery update through DeliveryProductApi and stores the returned product JSON through
 * ProductsRepository.
 */
package com.selmetec.youla.features.delivery

import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.utils.issues.AccountCacheSource
import javax.inject.Inject

class DeliveryProductRepository @Inject constructor(
    private val api: DeliveryProductApi,
    private val productRepository: ProductsRepository
) {

    fun updateDelivery(productId: String, requestParams: DeliveryRequestParams) =
        api.updateDelivery(productId, requestParams).map {
            // Saving happens only on a successful response. The cache source labels the entry with
            // the request path and method.
            productRepository.saveJsonProduct(it, AccountCacheSource.Network("product/$productId/delivery post"))
        }
}
