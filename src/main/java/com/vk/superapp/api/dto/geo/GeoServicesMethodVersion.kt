/*
 * Ties each geo services method to an API version string and an endpoint path, with one sealed
 * family per method so callers can only pick a listed version. Each family has a single V1.
 * Reverse geocoding is the only family whose endpoint is fixed when the instance is built, taken
 * from the request type passed in.
 */
package com.vk.superapp.api.dto.geo

sealed class GeoServicesMethodVersion(val version: String, open val endpoint: String) {

    sealed class StaticMapVersion(version: String, endpoint: String) : GeoServicesMethodVersion(version, endpoint) {
        object V1 : StaticMapVersion("v1", "staticmap/png")
    }

    sealed class DirectionsVersion(version: String, endpoint: String) : GeoServicesMethodVersion(version, endpoint) {
        object V1 : DirectionsVersion("v1", "directions")
    }

    sealed class ReachabilityMatrixVersion(version: String, endpoint: String) : GeoServicesMethodVersion(version, endpoint) {
        object V1 : ReachabilityMatrixVersion("v1", "iso")
    }

    sealed class ReverseGeoCodingVersion(version: String, endpoint: String) : GeoServicesMethodVersion(version, endpoint) {
        /**
         * The endpoint is requestType.path, so V1(Address) gives "address" and V1(Overall()) gives
         * "overall".
         */
        data class V1(val requestType: RequestEndpoint) : ReverseGeoCodingVersion("v1", requestType.path) {
            sealed class RequestEndpoint(val path: String) {
                object Address : RequestEndpoint("address")
                object Locality : RequestEndpoint("locality")
                /**
                 * width defaults to 500 and leaves the "overall" path unchanged.
                 */
                data class Overall(val width: Int = 500) : RequestEndpoint("overall")
            }
        }
    }

    sealed class DirectGeoCodingVersion(version: String, endpoint: String) : GeoServicesMethodVersion(version, endpoint) {
        object V1 : DirectGeoCodingVersion("v1", "search")
    }
}
