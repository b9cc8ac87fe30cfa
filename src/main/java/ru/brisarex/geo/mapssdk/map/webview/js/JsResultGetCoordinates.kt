/*
 * Holds a coordinate parsed from page JSON, mapping keys lat and lng to latitude and longitude.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsResultGetCoordinates(
    @Json(name = "lat") val latitude: Double,
    @Json(name = "lng") val longitude: Double
)
