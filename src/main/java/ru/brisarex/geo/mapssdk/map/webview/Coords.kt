/*
 * Latitude and longitude pair, both 0.0 by default; generateAdapter makes Moshi use
 * CoordsJsonAdapter for it.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coords(
    @Json(name = "lat")
    var lat : Double = 0.0,
    @Json(name = "lng")
    var lng : Double = 0.0,
)
