/*
 * Sealed product location holding an address, coordinates and pin and distance flags, and
 * ProductLocationBItem adds a description and an owner type.
 */
package com.selmetec.youla.models.product

import com.selmetec.youla.models.entity.ExtendedLocation

sealed class ProductLocationItem(
        open val address: String?,
        open val lat: Double,
        open val lng: Double,
        open val showPin: Boolean,
        open val showDistance: Boolean

) {
    data class ProductLocationBItem(
            override val address: String?,
            override val lat: Double,
            override val lng: Double,
            override val showPin: Boolean,
            override val showDistance: Boolean,
            val description: String?,
            val ownerType: String?
    ): ProductLocationItem(address, lat, lng, showPin, showDistance)

    /**
     * Builds a new ExtendedLocation. The labelled this is needed because inside apply, a bare lat
     * or lng names the new object's own property.
     */
    fun toExtendedLocation(): ExtendedLocation =
        ExtendedLocation().apply {
            description = this@ProductLocationItem.address
            lat = this@ProductLocationItem.lat
            lng = this@ProductLocationItem.lng
            /**
             * showDistance and the B variant's description and ownerType are not carried over.
             */
            isShowExactAddress = this@ProductLocationItem.showPin
        }
}
