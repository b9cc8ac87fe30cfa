/*
 * Turns the finished flow state into the result handed back to callers, branching on the kind of
 * delivery info. Courier results carry the selected method's service and tariff with no point id,
 * and pickup results carry the chosen point's service, tariff and id.
 */
package com.selmetec.youla.delivery.impl.internal.domain.mapper

import com.selmetec.youla.delivery.api.model.DeliveryFlowResult
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryFlowState
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryInfo

fun DeliveryFlowState.map(): DeliveryFlowResult =
    when (deliveryInfo) {
        is DeliveryInfo.CourierDeliveryInfo -> {
            // single throws unless exactly one courier method is selected, so zero or two selected
            // entries both fail here.
            val method = deliveryInfo.courierMethods.entries.single { (_, method) -> method.isSelected }.value
            DeliveryFlowResult(
                type = DeliveryMethodType.COURIER,
                serviceType = method.service,
                tariffCode = method.tariffCode,
                deliveryPointId = null
            )
        }
        is DeliveryInfo.PickupPointInfo -> {
            // require throws IllegalArgumentException when no point is chosen, and it smart-casts
            // chosenPoint to non-null for the lines below.
            require(deliveryInfo.chosenPoint != null)
            DeliveryFlowResult(
                type = DeliveryMethodType.PICKUP,
                serviceType = deliveryInfo.chosenPoint.service,
                tariffCode = deliveryInfo.chosenPoint.tariffCode,
                deliveryPointId = deliveryInfo.chosenPoint.id
            )
        }
    }
