/*
 * Converts a courier service DTO into the API model by resolving the raw service value through
 * DeliveryServiceType.fromValue, with the selection flag supplied by the caller rather than read
 * from the DTO.
 */
package com.selmetec.youla.delivery.impl.internal.domain.mapper

import com.selmetec.youla.delivery.api.model.DeliveryCourierService
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.impl.internal.data.DeliveryCourierServiceDto

fun DeliveryCourierServiceDto.map(isSelected: Boolean): DeliveryCourierService = DeliveryCourierService(
    service = DeliveryServiceType.fromValue(service),
    name = name,
    tariffCode = tariffCode,
    price = price,
    deliveryTime = deliveryTime,
    isSelected = isSelected
)
