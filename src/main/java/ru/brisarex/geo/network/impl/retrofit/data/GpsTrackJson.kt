/*
 * Describes one track point as JSON with the keys ts, accuracy, alt, coords, bearing, speed and
 * networks; every property has a default, so any key may be absent when read.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GpsTrackJson(
  @Json(name = "ts") val ts: Long = 0,
  @Json(name = "accuracy") val accuracy: AccuracyJson = AccuracyJson(),
  @Json(name = "alt") val altitude: Float = 0F,
  @Json(name = "coords") val coords: CoordsJson = CoordsJson(),
  @Json(name = "bearing") val bearing: Float = 0F,
  @Json(name = "speed") val speed: Float = 0F,
  @Json(name = "networks") val networks: List<Int> = emptyList(),
)
