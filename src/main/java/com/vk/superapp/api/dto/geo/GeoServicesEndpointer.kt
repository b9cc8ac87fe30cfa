/*
 * Builds an HTTPS URL as host, then method version, then endpoint path.
 */
package com.vk.superapp.api.dto.geo

object GeoServicesEndpointer {

    fun getUrlFor(version: GeoServicesMethodVersion): String {
        return "https://${GeoServicesConfig.host.host}/${version.version}/${version.endpoint}"
    }
}
