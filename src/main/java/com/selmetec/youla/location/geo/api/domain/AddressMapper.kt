/*
 * Turns an ExtendedLocation, optionally with AddressParts, into a full address string that may be
 * null.
 */
package com.selmetec.youla.location.geo.api.domain

import com.selmetec.youla.location.common.data.model.ExtendedLocation

interface AddressMapper {

    fun fullAddress(location: ExtendedLocation, parts: AddressParts? = null): String?

}
