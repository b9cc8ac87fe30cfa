/*
 * Holds a Wi-Fi network's BSSID and SSID, both empty strings by default.
 */
package ru.pelraro.common.data.network

data class WifiNetworkData(
    val bssid: String = "",
    val ssid: String = ""
)
