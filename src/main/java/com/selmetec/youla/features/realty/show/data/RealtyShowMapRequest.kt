/*
 * Bounding box and zoom of the visible map, turned into string query parameters.
 */
package com.selmetec.youla.features.realty.show.data

import com.selmetec.youla.location.common.data.model.Location

class RealtyShowMapRequest(
    val zoom: Float,
    val topLeft: Location,
    val bottomRight: Location
) {
    /**
     * Each value is the Kotlin toString of the number, so a zoom of 12 becomes "12.0".
     */
    fun toParams(): Map<String, String> = mapOf(
        "bottom_right_lat" to bottomRight.lat.toString(),
        "bottom_right_lon" to topLeft.lng.toString(),
        "top_left_lat" to topLeft.lat.toString(),
        "top_left_lon" to bottomRight.lng.toString(),
        "zoom" to zoom.toString()
    )
}
