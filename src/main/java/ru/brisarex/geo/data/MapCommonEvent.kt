/*
 * Describes one map event by its type and user origin, with optional camera, coordinate, marker
 * and screen fields that default to null.
 */
package ru.brisarex.geo.data

data class MapCommonEvent(val isUserInitiated: Boolean = false, val eventType: MapEventType = MapEventType.None,
						  val zoom: Double? = null, val bearing: Double? = null, val coords: LatLon? = null, val bounds: MapBounds? = null,
						  val markerId: String? = null, val uiCoords: ScreenLocation? = null, val scale: Double? = null
)
