/*
 * Converts a delivery point DTO into the DeliveryPoint model. It resolves the service type,
 * filters and translates the badges, wraps the coordinates in an ExtendedLocation, and normalizes
 * the optional fields. The class holds no state and has an empty injectable constructor, so one
 * instance can map any number of points.
 */
package com.selmetec.youla.delivery.impl.internal.domain.mapper

import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryPointBadge
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.impl.internal.data.DeliveryPointDto
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import javax.inject.Inject

class DeliveryPointMapper @Inject constructor() {

    /**
     * cityName and price are copied unchanged and skip the empty-to-null step that is applied to
     * the other text fields.
     */
    fun map(dto: DeliveryPointDto): DeliveryPoint {
        val type = DeliveryServiceType.fromValue(dto.service)
        // Badges with an unrecognized key, for example "promo", are dropped without failing the
        // point. A null badge list stays null here and becomes an empty list through orEmpty
        // below.
        val badges = dto.badges?.mapNotNull { badgeDto ->
            val badgeType = when (badgeDto.key) {
                "discount" -> DeliveryPointBadge.Type.DISCOUNT
                "fitting_room" -> DeliveryPointBadge.Type.FITTING_ROOM
                "delivery_time" -> DeliveryPointBadge.Type.DELIVERY_TIME
                else -> null
            } ?: return@mapNotNull null
            // Only the translated type and the title are taken from each badge DTO.
            DeliveryPointBadge(
                type = badgeType,
                title = badgeDto.title
            )
        }
        // cost (free-from sum) falls back to 0 when missing. Optional text fields turn "" into null,
        // so consumers need to check only for null, never for empty.
        return DeliveryPoint(
            service = type,
            id = dto.id,
            location = ExtendedLocation(
                latitude = dto.latitude,
                longitude = dto.longitude
            ),
            cost = dto.cost ?: 0,
            price = dto.price,
            address = dto.address.takeIf { it.isNullOrEmpty().not() },
            cityName = dto.cityName,
            worktime = dto.worktime.takeIf { it.isNullOrEmpty().not() },
            description = dto.description.takeIf { it.isNullOrEmpty().not() },
            badges = badges.orEmpty(),
            tariffCode = dto.tariffCode.takeIf { it.isNullOrEmpty().not() },
            deliveryTime = dto.deliveryTime.takeIf { it.isNullOrEmpty().not() }
        )
    }
}
