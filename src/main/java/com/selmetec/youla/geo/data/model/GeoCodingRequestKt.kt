/*
 * Converts a chosen Prediction into a geo proxy geocoding request by its id.
 */
@file:JvmName("GeoCodingRequestKt")

package com.selmetec.youla.geo.data.model

fun Prediction.toGeoCodingRequest(): GeoCodingRequest.GeoProxy {
    return GeoCodingRequest.GeoProxy(reference = this.id)
}
