/*
 * Holds a product's location for display and converts it to ExtendedLocation. Only the address,
 * coordinates and showPin are carried over; the other ExtendedLocation arguments are null or
 * false.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.location.common.data.model.ExtendedLocation

class ProductLocationItem(
    val address: String?,
    val lat: Double,
    val lng: Double,
    val showPin: Boolean,
    val showDistance: Boolean,
    val description: String?,
    val manualAddressDescription: CharSequence?
) {
    fun toExtendedLocation(): ExtendedLocation {
        return ExtendedLocation(
            address,
            null,
            lat,
            lng,
            showPin,
            null,
            false,
            null,
            null,
            null
        )
    }
}
