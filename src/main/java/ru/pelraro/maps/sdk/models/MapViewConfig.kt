/*
 * Holds map view settings in an immutable data class where every parameter has a default, so
 * DEFAULT equals a no-argument construction; all fields except apiKey are deprecated in favour of
 * start options.
 */
package ru.pelraro.maps.sdk.models

import ru.pelraro.maps.data.CompassLocationMode
import ru.pelraro.maps.data.MapLocation
import ru.pelraro.maps.data.MapStyle

public data class MapViewConfig(
    public val apiKey: String = "",
    @Deprecated(message = "Use MapStartOptions to set map start options")
    public val center: MapLocation = MapLocation(55.7505, 37.6165),
    @Deprecated(message = "Use MapStartOptions to set map start options")
    public val zoomLevel: Float = 15f,
    @Deprecated(message = "Use MapStartOptions to set map start options")
    public val style: MapStyle = MapStyle.Main,
    @Deprecated(message = "Use MapStartOptions to set map start options")
    public val compassLocationMode: CompassLocationMode = CompassLocationMode.FreeArrow
) {
    public companion object {
        /**
         * Single shared instance; as a data class, it compares equal to any MapViewConfig built
         * with no arguments.
         */
        public val DEFAULT: MapViewConfig = MapViewConfig()
    }
}
