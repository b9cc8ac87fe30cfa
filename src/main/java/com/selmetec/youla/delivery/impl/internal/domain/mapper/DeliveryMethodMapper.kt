/*
 * Maps a delivery method DTO to its domain model by translating the raw type string into
 * DeliveryMethodType, while the text and price fields are copied as they are.
 */
package com.selmetec.youla.delivery.impl.internal.domain.mapper

import com.selmetec.youla.delivery.api.model.DeliveryMethod
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.impl.internal.data.DeliveryMethodDto

fun DeliveryMethodDto.map(): DeliveryMethod? {
    // Any unknown type string, for example "post", makes the whole function return null instead of
    // throwing, so callers get no partial method.
    val deliveryType = when(type) {
        "pickup_point" -> DeliveryMethodType.PICKUP
        "courier" -> DeliveryMethodType.COURIER
        "self_pickup" -> DeliveryMethodType.SELF_PICKUP
        else -> null
    } ?: return null
    return DeliveryMethod(
        type = deliveryType,
        title = title,
        description = description,
        price = price
    )
}
