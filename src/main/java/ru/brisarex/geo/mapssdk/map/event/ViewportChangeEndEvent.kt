/*
 * Subtype of ViewportChangeEvent that adds nothing, passing every argument unchanged to the parent
 * constructor.
 */
package ru.brisarex.geo.mapssdk.map.event

import ru.brisarex.geo.data.MapBounds

class ViewportChangeEndEvent(
    animated: Boolean,
    zoom: Double,
    tilt: Double,
    bearing: Double,
    bounds: MapBounds
) : ViewportChangeEvent(animated, zoom, tilt, bearing, bounds)
