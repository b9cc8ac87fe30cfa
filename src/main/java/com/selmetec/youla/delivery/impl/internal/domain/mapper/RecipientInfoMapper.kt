package com.selmetec.youla.delivery.impl.internal.domain.mapper

import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.delivery.impl.internal.domain.model.Field
import com.selmetec.youla.delivery.impl.internal.domain.model.RecipientAddress
import com.selmetec.youla.delivery.impl.internal.domain.model.RecipientInfo
import com.selmetec.youla.location.common.data.model.ExtendedLocation

/**
 * Null entity values become empty strings, so every Field holds non-null text. The Field keys must
 * match those in updateAddress ("addressBuilding", "addressRoom", "addressZipCode").
 */
fun DeliveryEntity.map(): RecipientInfo = RecipientInfo(
    firstName = Field("firstName", firstName.orEmpty()),
    lastName = Field("lastName", lastName.orEmpty()),
    patronymic = Field("middleName", middleName.orEmpty()),
    recipientPhone = Field("phone", phone.orEmpty()),
    recipientAddress = RecipientAddress(
        addressString = addressStreet ?: "",
        building = Field("addressBuilding", addressBuilding.orEmpty()),
        apartment = Field("addressRoom", addressRoom.orEmpty()),
        full = addressFull.orEmpty(),
        city = cityName.orEmpty(),
        cityId = cityId,
        zipCode = Field("addressZipCode", zipCode.orEmpty()),
        location = extendedLocation
    )
)

/**
 * A new location clears apartment and postcode, because the location supplies neither. Building
 * takes the street number, or "" when details are missing.
 */
fun RecipientAddress.updateAddress(
    extendedLocation: ExtendedLocation,
): RecipientAddress = copy(
    fullAddressString = extendedLocation.description.orEmpty(),
    addressString = extendedLocation.details?.street.orEmpty(),
    cityId = extendedLocation.cityId,
    city = extendedLocation.locality.orEmpty(),
    building = Field("addressBuilding", extendedLocation.details?.streetNumber.orEmpty()),
    apartment = Field("addressRoom", ""),
    postcode = Field("addressZipCode", ""),
    extendedLocation = extendedLocation
)
