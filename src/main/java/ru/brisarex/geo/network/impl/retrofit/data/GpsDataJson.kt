/*
 * Carries OS and SDK version strings, an install id, a required app_key, track points, Wi-Fi
 * networks under the key networks, and user, device and app maps of string lists. Every field
 * except appKey has a default, so JSON may omit it; user and app also accept null.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GpsDataJson(
    @Json(name = "os") val os: String = "Android",
    @Json(name = "os_version") val osVersion: String = "",
    @Json(name = "sdk_version") val sdkVersion: String = "",
    @Json(name = "install_id") val installId: String = "",
    @Json(name = "app_key") val appKey: String,
    @Json(name = "track") val track: List<GpsTrackJson> = emptyList(),
    @Json(name = "networks") val wiFiNetworks: List<WiFiNetworkJson> = emptyList(),
    @Json(name = "user") val user: Map<String, List<String>>? = emptyMap(),
    @Json(name = "device") val device: Map<String, List<String>> = emptyMap(),
    @Json(name = "app") val app: Map<String, List<String>>? = emptyMap()
)
