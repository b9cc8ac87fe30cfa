/*
 * Declares four lookups, each returning a Single that emits one ExtendedLocation. The lookup can
 * start from an address string, from an existing location in two forms, or from a GeoCodingRequest
 * such as one built from a Prediction.
 */
package com.selmetec.youla.location.geo.api.domain

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.geo.api.data.GeoCodingRequest
import io.reactivex.Single

interface GeoCoderInteractor {

    fun locationByAddress(address: String): Single<ExtendedLocation>

    fun locationByGeo(location: ExtendedLocation): Single<ExtendedLocation>

    fun locationByGeoCodingRequest(geoCodingRequest: GeoCodingRequest): Single<ExtendedLocation>

    fun geoCode(location: ExtendedLocation): Single<ExtendedLocation>

}
