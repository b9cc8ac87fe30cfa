/*
 * Computes a heading from the latest magnetometer and gravity readings and turns the compass arrow
 * to it. Because the handler is a singleton object, the two cached readings persist across calls
 * and are shared by every caller.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.sensor

import ru.brisarex.geo.data.GravityEvent
import ru.brisarex.geo.data.MagnetometerEvent
import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.utils.CompassMath

object LiveArrowSensorHandler : BaseSensorHandler() {

    /**
     * EMPTY marks that no reading has arrived yet, and both cached readings must be replaced
     * before any angle is computed.
     */
    private var lastGravity: GravityEvent = GravityEvent.EMPTY
    private var lastMagnetometer: MagnetometerEvent = MagnetometerEvent.EMPTY

    override fun apply(event: Vector3, delegate: CompassViewDelegate?, mapDelegate: MapViewDelegate?) {
        when {
            // Only non-empty readings replace the cache. Any other Vector3 falls through and
            // recomputes the angle from the cached pair.
            event is MagnetometerEvent && event != MagnetometerEvent.EMPTY -> {
                lastMagnetometer = event
            }

            event is GravityEvent && event != GravityEvent.EMPTY -> {
                lastGravity = event
            }
        }
        val isMagnetometerAndGravityEventNotEmpty =
            lastMagnetometer != MagnetometerEvent.EMPTY && lastGravity != GravityEvent.EMPTY
        if (isMagnetometerAndGravityEventNotEmpty) {
            val angle = CompassMath.angle(lastMagnetometer, lastGravity)
            // When CompassMath yields NaN, the method returns early and the arrow stays where it
            // was, so NaN is never passed to the view.
            if (angle.isNaN()) return
            delegate?.rotateArrow(angle)
        }
    }
}
