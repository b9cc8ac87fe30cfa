/*
 * Holds a screen position parsed from page JSON keys x and y as doubles.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsResultScreenLocation(
    @Json(name = "x") val x: Double,
    @Json(name = "y") val y: Double
)
