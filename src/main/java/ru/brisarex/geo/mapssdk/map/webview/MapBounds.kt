package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model representing JSON structure for map bounds
 * @property southwest [Coords]
 * @property northeast [Coords]
 */
@JsonClass(generateAdapter = true)
data class MapBounds(
    @Json(name = "_sw")
    val southwest: Coords = Coords(),
    @Json(name = "_ne")
    val northeast: Coords = Coords(),
)
