/*
 * One map event record; eventType defaults to None and each payload field stays null unless set.
 */
package ru.pelraro.maps.data

data class MapCommonEvent(
    val isUserInitiated: Boolean = false,
    val eventType: MapEventType = MapEventType.None,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val coords: LatLon? = null,
    val bounds: MapBounds? = null,
    val markerId: String? = null,
    val uiCoords: ScreenLocation? = null,
    val scale: Double? = null
)
