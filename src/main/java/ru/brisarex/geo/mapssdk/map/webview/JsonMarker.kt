package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model representing JSON structure for a marker provided to the MapView to display it on the map
 * @property id Unique identifier for marker
 * @property image Marker icon
 * @property coords Array of coordinates
 * @property width Icon display width
 * @property height Icon display height
 * @property offsetX Icon horizontal offset
 * @property offsetY Icon vertical offset
 */
@JsonClass(generateAdapter = true)
internal data class JsonMarker(
    @Json(name = "id")
    val id: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "coords")
    val coords: Array<String>,
    @Json(name = "width")
    val width: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "offsetX")
    val offsetX: Int,
    @Json(name = "offsetY")
    val offsetY: Int
)
