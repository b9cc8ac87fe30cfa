/*
 * Holds the initial map settings: by default the camera centres on 55.7505, 37.6165 at zoom 15,
 * with the main style, free-arrow compass mode and the default logo.
 */
package ru.pelraro.maps.sdk

import ru.pelraro.maps.data.CompassLocationMode
import ru.pelraro.maps.data.LatLon
import ru.pelraro.maps.data.MapStyle

data class MapStartOptions(
    val center: LatLon = LatLon(55.7505, 37.6165),
    val zoomLevel: Float = 15.0f,
    val style: MapStyle = MapStyle.Main,
    val compassLocationMode: CompassLocationMode = CompassLocationMode.FreeArrow,
    val logoConfig: LogoConfig = LogoConfig(),
)
