package com.selmetec.youla.features.location.list

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.geo.api.data.GeoObject
import io.reactivex.functions.Function
import javax.inject.Inject

class GeoObjectToExtendedLocationMapper @Inject constructor(): Function<GeoObject, ExtendedLocation> {

    /**
     * Missing coords become 0.0, 0.0, which cannot be told apart from a real point there. The name
     * fills both description fields.
     */
    override fun apply(geoObject: GeoObject): ExtendedLocation {
        return ExtendedLocation(
                description = geoObject.name,
                lat = geoObject.coords?.lat ?: 0.0,
                lng = geoObject.coords?.lng ?: 0.0,
                shortDescription = geoObject.name
        )
    }
}
