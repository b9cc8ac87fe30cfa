/*
 * Pairs lat and lon floats, both defaulting to 0f, for Moshi JSON.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordsJson(

    @Json(name = "lat")
    val lat: Float = 0f,
    @Json(name = "lon")
    val lon: Float = 0f


)
