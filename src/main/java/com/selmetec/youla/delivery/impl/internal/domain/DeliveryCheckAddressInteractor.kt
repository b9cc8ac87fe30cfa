/*
 * Checks whether deliveries can be loaded for a product at a recipient's address. It first
 * resolves a city id, taking it from the address if present and otherwise asking the delivery
 * service to find the city for the address location, then loads the product's delivery list for
 * that city.
 */
package com.selmetec.youla.delivery.impl.internal.domain

import com.selmetec.youla.delivery.api.DeliveryService
import com.selmetec.youla.delivery.impl.internal.domain.model.RecipientAddress
import com.selmetec.youla.location.common.data.model.toLocation
import io.reactivex.Single
import javax.inject.Inject

internal class DeliveryCheckAddressInteractor @Inject constructor(
    private val deliveryService: DeliveryService,
) {
    /**
     * Emits true once the list loads and discards the list itself; an error from either call
     * reaches the subscriber rather than turning into false.
     */
    operator fun invoke(recipientAddress: RecipientAddress, productId: String): Single<Boolean> {
        // defer reads cityId at subscription time, not when invoke is called.
        return Single.defer {
            val cityId = recipientAddress.cityId
            if (cityId != null) {
                Single.just(cityId)
            } else {
                deliveryService.getCityByLocation(recipientAddress.location.toLocation()).map { it.id }
            }
        }
            .flatMap { cityId ->
                deliveryService.loadDeliveryListForProductByCityId(productId, cityId).map { true }
            }
    }
}
