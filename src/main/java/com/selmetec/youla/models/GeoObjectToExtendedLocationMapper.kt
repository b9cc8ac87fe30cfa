package com.selmetec.youla.models

import com.selmetec.youla.geo.data.model.GeoObject
import com.selmetec.youla.models.entity.ExtendedLocation

import io.reactivex.functions.Function

import javax.inject.Inject

class GeoObjectToExtendedLocationMapper @Inject constructor(): Function<GeoObject, ExtendedLocation> {
    override fun apply(geoObject: GeoObject): ExtendedLocation {
        // Missing coords fall back to 0.0 for both lat and lng, and the name fills both
        // descriptions alike.
        return ExtendedLocation(
                description = geoObject.getName(),
                lat = geoObject.coords?.lat ?: 0.0,
                lng = geoObject.coords?.lng ?: 0.0,
                shortDescription = geoObject.getName()
        )
    }

}
