/*
 * In paired mode, map rotation moves the compass background and arrow together.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.map

import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.MapEvent
import ru.brisarex.geo.mapssdk.map.event.RotateEvent

object PairedMapHandler : BaseMapHandler() {


    override fun apply(event: MapEvent, delegate: CompassViewDelegate?, mapDelegate: MapViewDelegate?) {
        // Only an active rotation turns both layers, each by the negated angle. Any other event,
        // including an inactive rotation, calls rotateArrowToBackground instead.
        if (event is RotateEvent && event.isActive) {
            delegate?.rotateBackground(-event.rotation().toFloat())
            delegate?.rotateArrow(-event.rotation().toFloat())
        } else {
            delegate?.rotateArrowToBackground()
        }
    }


}
