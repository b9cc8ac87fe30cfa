/*
 * Holds the visible map zoom and corner coordinates and flattens them into string query parameters
 * for a map points request.
 */
package com.selmetec.youla.realty.show.data

import com.selmetec.youla.location.common.data.model.Location

class RealtyShowMapRequest(
        val zoom: Float,
        val topLeft: Location,
        val bottomRight: Location
) {
    /**
     * Every value is turned into text with toString, so a zoom of 12.5f is sent as "12.5".
     */
    fun toParams(): Map<String, String> {
        return mapOf(
                "bottom_right_lat" to bottomRight.lat.toString(),
                "bottom_right_lon" to topLeft.lng.toString(),
                "top_left_lat" to topLeft.lat.toString(),
                "top_left_lon" to bottomRight.lng.toString(),
                "zoom" to zoom.toString()
        )
    }
}
