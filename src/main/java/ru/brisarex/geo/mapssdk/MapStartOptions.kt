package ru.brisarex.geo.mapssdk

import ru.brisarex.geo.data.CompassLocationMode
import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.data.MapStyle

/**
 * How the map first shows: where, how close, in which style, how the compass follows and where the logo
 * sits.
 */
data class MapStartOptions(
    val center: LatLon = LatLon(55.7505, 37.6165),
    val zoomLevel: Float = 15.0f,
    val style: MapStyle = MapStyle.Main,
    val compassLocationMode: CompassLocationMode = CompassLocationMode.FreeArrow,
    val logoConfig: LogoConfig = LogoConfig(),
)
