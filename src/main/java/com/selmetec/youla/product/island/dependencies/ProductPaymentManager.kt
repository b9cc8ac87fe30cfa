/*
 * Declares starting a payment that emits PaymentStepData, plus a synchronous accessor for the last
 * order.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.payments.PaymentStepData
import com.selmetec.youla.data.model.product.ProductEntity
import io.reactivex.Single
import org.json.JSONObject

interface ProductPaymentManager {
    fun pay(
        productEntity: ProductEntity,
        analyticsIds: JSONObject,
        discountedPrice: Long,
    ): Single<PaymentStepData>

    /**
     * The return type is nullable, so callers must handle a null order.
     */
    fun getLastOrder(): OrderEntity?
}
