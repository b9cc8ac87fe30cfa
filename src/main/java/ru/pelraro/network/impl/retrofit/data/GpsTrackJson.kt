/*
 * Describes one GPS track point with timestamp, accuracy, altitude, coordinates, bearing, speed
 * and a list of ints under "networks". Every field has a default.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GpsTrackJson(
    @Json(name = "ts")
    val ts: Int = 0,
    @Json(name = "accuracy")
    val accuracy: AccuracyJson = AccuracyJson(),
    @Json(name = "alt")
    val altitude: Float = 0.0f,
    @Json(name = "coords")
    val coords: CoordsJson = CoordsJson(),
    @Json(name = "bearing")
    val bearing: Float = 0.0f,
    @Json(name = "speed")
    val speed: Float = 0.0f,
    @Json(name = "networks")
    val networks: List<Int> = emptyList()
)
