/*
 * Holds key strings such as api_key, latlon and zoom, shared by geo service code within this
 * module.
 */
package com.vk.superapp.api.dto.geo

internal object GeoServicesConstants {
    const val API_KEY = "api_key"

    const val LATLON = "latlon"
    const val PINS = "pins"
    const val STYLE = "style"
    const val ZOOM = "zoom"
    const val HEIGHT = "height"
    const val WIDTH = "width"
    const val JSON = "json"
}
