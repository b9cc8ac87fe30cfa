/*
 * Holds one Wi-Fi network's SSID and BSSID, under the keys "ssid" and "bssid", both defaulting to
 * empty strings.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WiFiNetworkJson(
    @Json(name = "ssid")
    val ssid: String = "",
    @Json(name = "bssid")
    val bssid: String = ""
)
