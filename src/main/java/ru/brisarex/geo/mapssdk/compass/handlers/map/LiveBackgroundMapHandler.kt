/*
 * Turns map rotation events into compass background rotation and ignores every other kind of map
 * event.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.map

import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.MapEvent
import ru.brisarex.geo.mapssdk.map.event.RotateEvent

object LiveBackgroundMapHandler : BaseMapHandler() {
    override fun apply(event: MapEvent, delegate: CompassViewDelegate?, mapDelegate: MapViewDelegate?) {
        if (event is RotateEvent) {
            // The sign is flipped, so a map rotation of 30 becomes rotateBackground(-30f); a null
            // delegate drops the update.
            delegate?.rotateBackground(-event.rotation().toFloat())
        }
    }
}
