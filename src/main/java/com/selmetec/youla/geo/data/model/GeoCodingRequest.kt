/*
 * Sealed type for geocoding inputs; GeoProxy carries a place reference string.
 */
package com.selmetec.youla.geo.data.model

sealed class GeoCodingRequest {
    class GeoProxy(
        val reference: String
    ) : GeoCodingRequest()
}
