/*
 * Holds one location fix and the Wi-Fi networks seen with it, as an immutable data class that
 * compares by value.
 */
package ru.brisarex.geo.data.location

import ru.brisarex.geo.data.network.WifiNetworkData

/**
 * Every field defaults to zero or an empty list, so LocationEntity() with no arguments builds a
 * blank placeholder.
 */
data class LocationEntity(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val altitude: Double = 0.0,
    val speed: Float = 0.0F,
    val bearing: Float = 0.0F,
    val bearingAccuracy: Float = 0.0F,
    val speedAccuracy: Float = 0.0F,
    val verticalAccuracy: Float = 0.0F,
    val horizontalAccuracy: Float = 0.0F,
    val time: Long = 0L,
    val wifiNetworks: List<WifiNetworkData> = listOf(),
    val wifiIndexes: List<Int> = listOf()
) {

}
