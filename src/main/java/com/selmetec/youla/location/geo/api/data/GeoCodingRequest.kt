/*
 * Wraps a geocoding lookup key; Prediction.toGeoCodingRequest copies a prediction's id into a
 * GeoProxy request's reference.
 */
package com.selmetec.youla.location.geo.api.data

import com.selmetec.youla.location.geo.api.domain.Prediction

sealed class GeoCodingRequest {

    class GeoProxy(val reference: String) : GeoCodingRequest()

}

fun Prediction.toGeoCodingRequest(): GeoCodingRequest.GeoProxy {
    return GeoCodingRequest.GeoProxy(id)
}
