/*
 * Picks the map-event handler for a CompassMode, with one handler injected for each mode.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.map

import ru.brisarex.geo.mapssdk.compass.mode.CompassMode

class MapHandlerSelector(
    private val liveArrowMapHandler: LiveArrowMapHandler,
    private val liveBackgroundMapHandler: LiveBackgroundMapHandler,
    private val pairedMapHandler: PairedMapHandler
) {

    /**
     * The when has no else branch, so a new CompassMode value breaks compilation until it is
     * mapped here.
     */
    fun handlerFor(mode: CompassMode): BaseMapHandler = when (mode) {
        CompassMode.LiveArrow -> liveArrowMapHandler
        CompassMode.LiveBackground -> liveBackgroundMapHandler
        CompassMode.Paired -> pairedMapHandler
    }
}
