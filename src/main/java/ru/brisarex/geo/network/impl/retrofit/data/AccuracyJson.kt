/*
 * Holds four Float accuracy values, keyed bearing, speed, coords and alt, each defaulting to 0f
 * when absent from JSON.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccuracyJson(
    @Json(name = "bearing") val bearing: Float = 0f,
    @Json(name = "speed") val speed: Float = 0f,
    @Json(name = "coords") val coords: Float = 0f,
    @Json(name = "alt") val altitude: Float = 0f
)
