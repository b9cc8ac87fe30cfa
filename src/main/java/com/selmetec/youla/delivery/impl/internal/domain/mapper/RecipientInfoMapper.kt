/*
 * Builds the recipient form model from a stored delivery entity and refreshes its address part
 * when a new location is picked. Each editable value is wrapped in a Field with a fixed key
 * string. Missing text values from the entity become empty strings, so the form's text is never
 * null.
 */
package com.selmetec.youla.delivery.impl.internal.domain.mapper

import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.delivery.impl.internal.domain.model.Field
import com.selmetec.youla.delivery.impl.internal.domain.model.RecipientAddress
import com.selmetec.youla.delivery.impl.internal.domain.model.RecipientInfo
import com.selmetec.youla.location.common.data.model.ExtendedLocation

/**
 * addressDraft always starts as null. cityId and extendedLocation are copied without defaults, so
 * they stay null when the entity has none.
 */
fun DeliveryEntity.map(): RecipientInfo = RecipientInfo(
    firstName = Field("firstName", firstName.orEmpty()),
    lastName = Field("lastName", lastName.orEmpty()),
    middleName = Field("middleName", middleName.orEmpty()),
    phone = Field("phone", phone.orEmpty()),
    address = RecipientAddress(
        street = addressStreet ?: "",
        building = Field("addressBuilding", addressBuilding.orEmpty()),
        room = Field("addressRoom", addressRoom.orEmpty()),
        full = addressFull.orEmpty(),
        city = cityName.orEmpty(),
        cityId = cityId,
        zipCode = Field("addressZipCode", zipCode.orEmpty()),
        location = extendedLocation
    ),
    addressDraft = null
)

/**
 * Replaces every address part that can be derived from the location. Room and zip code are reset
 * to empty because the location does not supply them. Building comes from the street number, so
 * details with streetNumber "12" give building "12", and missing details give an empty building.
 */
fun RecipientAddress.updateAddress(
    extendedLocation: ExtendedLocation,
): RecipientAddress = copy(
    full = extendedLocation.description.orEmpty(),
    street = extendedLocation.details?.street.orEmpty(),
    cityId = extendedLocation.cityId,
    city = extendedLocation.locality.orEmpty(),
    building = Field("addressBuilding", extendedLocation.details?.streetNumber.orEmpty()),
    room = Field("addressRoom", ""),
    zipCode = Field("addressZipCode", ""),
    location = extendedLocation
)
