/*
 * One location reading with position, motion and accuracy values, a time and Wi-Fi network lists.
 * Every field defaults to zero or empty, so a bare constructor call yields an all-zero entity.
 */
package ru.pelraro.common.data.location

import ru.pelraro.common.data.network.WifiNetworkData

data class LocationEntity(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val altitude: Double = 0.0,
    val speed: Float = 0f,
    val bearing: Float = 0f,
    val bearingAccuracy: Float = 0f,
    val speedAccuracy: Float = 0f,
    val verticalAccuracy: Float = 0f,
    val horizontalAccuracy: Float = 0f,
    val time: Long = 0L,
    val wifiNetworks: List<WifiNetworkData> = emptyList(),
    val wifiIndexes: List<Int> = emptyList()
)
