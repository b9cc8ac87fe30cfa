/*
 * Describes one map event as a JSON object mapped by Moshi, carrying camera bearing, zoom, scale,
 * center and bounds, event coordinates, marker id, type and whether the user caused it. Every
 * property has a default, so a missing key falls back to it, and the JSON key "uiCoords" maps to
 * screenCoords.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonEvent(
    @Json(name = "bearing")
    var bearing: Double = 0.0,
    @Json(name = "coords")
    var coords: Coords = Coords(0.0, 0.0),
    @Json(name = "uiCoords")
    var screenCoords: Array<Double> = arrayOf(0.0, 0.0),
    @Json(name = "type")
    var type: JsonEventType = JsonEventType.None,
    @Json(name = "userInitiated")
    var userInitiated: Boolean = false,
    @Json(name = "zoom")
    var zoom: Double = 0.0,
    @Json(name = "markerId")
    var markerId: String = "",
    @Json(name = "bounds")
    val bounds: MapBounds = MapBounds(),
    @Json(name = "scale")
    val scale: Double = 0.0,
    @Json(name = "center")
    val center: Coords = Coords(0.0, 0.0)
)
