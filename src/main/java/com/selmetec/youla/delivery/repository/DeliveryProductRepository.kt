/*
 * Updates a product's delivery settings through the API, then hands the returned product to
 * ProductsRepository. The entity goes through Gson to a JSON string and into a JSONObject before
 * saveJsonProduct, whose result becomes the emitted value.
 */
package com.selmetec.youla.delivery.repository

import com.selmetec.youla.delivery.api.DeliveryProductApi
import com.selmetec.youla.delivery.models.DeliveryRequestParams
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.product.ProductsRepository
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class DeliveryProductRepository @Inject constructor(
    private val api: DeliveryProductApi,
    private val productRepository: ProductsRepository,
    private val gson: Gson
) {
    fun updateDelivery(
        productId: String,
        requestParams: DeliveryRequestParams
    ): Single<ProductEntity> {
        // The save runs only on success; an API error skips the map and reaches the subscriber
        // unchanged.
        return api.updateDelivery(productId, requestParams)
            .map { product ->
                productRepository.saveJsonProduct(JSONObject(gson.toJson(product)))
            }
    }
}
