/*
 * Carries cell network details for Moshi: two strings defaulting to empty and three integer levels
 * defaulting to 0.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CellNetworkJson(

    @Json(name = "mobileOperator")
    val mobileOperator: String ="",
    @Json(name = "type")
    val type: String="",
    @Json(name = "lvl")
    val lvl: Int=0,
    @Json(name = "lvlRssi")
    val lvlRssi: Int=0,
    @Json(name = "lvlDbm")
    val lvlDbm: Int = 0


)
