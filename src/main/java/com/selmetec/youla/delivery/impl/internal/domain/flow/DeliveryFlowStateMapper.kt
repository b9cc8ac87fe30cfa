/*
 * Builds the first DeliveryFlowState of a flow. A previously saved DeliveryEntity becomes the
 * recipient info, and the args' delivery method type picks which DeliveryInfo variant the flow
 * starts with.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.impl.internal.domain.mapper.map
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryFlowState
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryInfo

/**
 * Map incoming args to the initial state
 * Previous [DeliveryEntity] will be mapped to the recipient info
 */
internal fun DeliveryFlowArgs.map(deliveryEntity: DeliveryEntity) : DeliveryFlowState {
    return DeliveryFlowState(
            orderId = orderId,
            product = product,
            recipientInfo = deliveryEntity.map(),
            deliveryInfo =
            when (deliveryMethodType) {
                DeliveryMethodType.PICKUP -> DeliveryInfo.PickupPointInfo(
                        chosenPoint = chosenPoint
                )
                // Starts with no courier methods. A later CouriersLoaded action fills the map.
                DeliveryMethodType.COURIER ->
                    DeliveryInfo.CourierDeliveryInfo(
                            courierMethods = emptyMap()
                    )
                // Self pickup has no variant here and throws IllegalArgumentException, so callers
                // must not start the flow with SELF_PICKUP.
                DeliveryMethodType.SELF_PICKUP -> throw IllegalArgumentException("IllegalArgumentException SELF_PICKUP")
            }
    )
}
