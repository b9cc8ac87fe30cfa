/*
 * Picks the sensor handler for a CompassMode, with one handler injected for each mode.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.sensor

import ru.brisarex.geo.mapssdk.compass.mode.CompassMode

class SensorHandlerSelector(
    private val liveArrowHandler: LiveArrowSensorHandler,
    private val liveBackgroundHandler: LiveBackgroundSensorHandler,
    private val pairedHandler: PairedSensorHandler
) {

    /**
     * The when has no else branch, so a new CompassMode value breaks compilation until it is
     * mapped here.
     */
    fun handlerFor(mode: CompassMode): BaseSensorHandler = when (mode) {
        CompassMode.LiveArrow -> liveArrowHandler
        CompassMode.LiveBackground -> liveBackgroundHandler
        CompassMode.Paired -> pairedHandler
    }
}
