/*
 * Resolves which delivery option a product should use and posts its enabled flag and parcel sizes
 * to the server, then refreshes the current user. The delivery comes from the caller or, when that
 * is null, from the payment config after the caller's list is merged into it. The user refresh
 * runs only after the post succeeds.
 */
package com.selmetec.youla.features.delivery

import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.product.payment.PaymentConfigApi
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DeliveryInteractor @Inject constructor(
    private val paymentConfigService: PaymentConfigApi,
    private val deliveryProductRepository: DeliveryProductRepository,
    private val userService: UserServiceProvider
) {

    fun checkDeliveryFields(delivery: List<Delivery>): Single<Delivery> {
        return paymentConfigService.requestPaymentConfig()
            .map { configProvider ->
                configProvider.mergeDelivery(delivery)
                // Runs after the merge so the lookup for "bb_pickup" sees the caller's list.
                configProvider.getDeliveryByType("bb_pickup")
            }
    }

    fun updateDelivery(
        productId: String,
        isEnabled: Boolean,
        deliveryList: List<Delivery>,
        delivery: Delivery?
    ): Completable {
        // A non-null delivery skips the config request. A null one falls back to the "bb_pickup"
        // entry.
        return when {
            delivery != null -> Single.fromCallable { delivery }
            else -> checkDeliveryFields(deliveryList)
        }.flatMap { targetDelivery ->
            // Dimensions come from the resolved delivery, whether selected or taken from the payment config
            val dimensions = targetDelivery.dimensions
            // If dimensions is null or lacks a key, that size stays null and is left out of the
            // JSON. "bb_length" feeds depth.
            val requestParams = DeliveryRequestParams(
                isEnabled = isEnabled,
                width = dimensions?.get("bb_width"),
                height = dimensions?.get("bb_height"),
                depth = dimensions?.get("bb_length")
            )
            deliveryProductRepository.updateDelivery(
                productId,
                requestParams
            )
        }.flatMap {
            // ignoreElement drops this result. A failure in any earlier step skips this call and
            // errors the Completable.
            userService.updateCurrentUser()
        }.ignoreElement()
    }

}
