/*
 * Turns a list of delivery methods into the arguments the delivery-method bottom sheet is built
 * from.
 */
package com.selmetec.youla.delivery.api

import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs
import com.selmetec.youla.delivery.api.model.DeliveryMethod

interface ChooseDeliveryMethodMapper {
    fun map(items: List<DeliveryMethod>): ChooseDeliveryMethodArgs
}
