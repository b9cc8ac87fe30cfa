/*
 * Identifies one Wi-Fi network by BSSID and SSID, both empty strings by default.
 */
package ru.brisarex.geo.data.network

data class WifiNetworkData(
        val bssid: String = "",
        val ssid: String = ""
)
