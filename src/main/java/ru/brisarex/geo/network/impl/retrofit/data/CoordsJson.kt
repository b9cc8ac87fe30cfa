/*
 * Holds a latitude and a longitude as Floats, each 0f when its key is missing from JSON.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordsJson(
    @Json(name = "lat") val lat: Float = 0f,
    @Json(name = "lon") val lon: Float = 0f
)
