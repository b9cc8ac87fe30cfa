/*
 * A Wi-Fi network as JSON with ssid and bssid, both optional when read.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WiFiNetworkJson(
  @Json(name = "ssid") val ssid: String = "",
  @Json(name = "bssid") val bssid: String = "",
)
