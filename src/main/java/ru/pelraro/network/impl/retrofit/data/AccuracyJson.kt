/*
 * Holds four float accuracy values from the JSON keys bearing, speed, coords and altitude, each
 * with default 0f.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccuracyJson(

    @Json(name = "bearing")
    val bearing: Float = 0f,
    @Json(name = "speed")
    val speed: Float = 0f,
    @Json(name = "coords")
    val coords: Float = 0f,
    @Json(name = "altitude")
    val altitude: Float = 0f


)
