/*
 * Enables or disables delivery for a product. The payment config is fetched, the product's
 * delivery list is merged into it, and the "bb_pickup" delivery is read back. That delivery's
 * dimensions go into a request to the repository, and the current user is refreshed afterwards.
 * updateDelivery uses a delivery passed in by the caller and falls back to checkDeliveryFields
 * only when none is given.
 */
package com.selmetec.youla.delivery

import com.selmetec.youla.delivery.models.DeliveryRequestParams
import com.selmetec.youla.delivery.repository.DeliveryProductRepository
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.services.PaymentConfigServices
import com.selmetec.youla.services.UserService

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class DeliveryInteractor
@Inject constructor(
        private val paymentConfigService: PaymentConfigServices,
        private val deliveryProductRepository: DeliveryProductRepository,
        private val userService: UserService
) {

    fun checkDeliveryFields(delivery: List<Delivery>): Single<Delivery> {
        return paymentConfigService.requestPaymentConfig()
                .map {
                    // The return value of mergeDelivery is not used; the lookup on the next line
                    // reads from the same config object.
                    it.mergeDelivery(delivery)
                    it.getDeliveryByType("bb_pickup")
                }
    }

    fun updateDelivery(productId: String, isEnabled: Boolean, deliveryList: List<Delivery>, delivery: Delivery?): Completable {
        return getDelivery(deliveryList, delivery)
                .flatMap {
                    deliveryProductRepository.updateDelivery(productId, createDeliveryRequest(isEnabled, it))
                }
                .flatMap { userService.updateCurrentUser() }
                .ignoreElement()
    }

    private fun createDeliveryRequest(isEnabled: Boolean, delivery: Delivery?): DeliveryRequestParams {
        // With no dimensions map, the request carries only the enabled flag. Any key missing from
        // the map leaves that size null, and "bb_length" is sent as depth.
        return delivery?.dimensions?.let {
            DeliveryRequestParams(
                    isEnabled = isEnabled,
                    width = it["bb_width"],
                    height = it["bb_height"],
                    depth = it["bb_length"]
            )
        } ?: DeliveryRequestParams(isEnabled = isEnabled)

    }

    private fun getDelivery(deliveryList: List<Delivery>, selectedDelivery: Delivery?): Single<Delivery> {
        return if (selectedDelivery != null)
            // The chosen delivery is wrapped in a Single so that both branches have the same type
            // for the flatMap chain in updateDelivery.
            Single.fromCallable { selectedDelivery }
        else
            checkDeliveryFields(deliveryList)
    }
}
