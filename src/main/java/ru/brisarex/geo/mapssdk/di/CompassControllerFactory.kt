/*
 * Wires CompassControllerImpl from the Koin scope: four dependencies resolve by their parameter
 * type, and the magnetometer bus resolves through the "OrientationEventBus" qualifier.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.compass.CompassController
import ru.brisarex.geo.mapssdk.compass.CompassControllerImpl

internal object CompassControllerFactory : Function2<Scope, ParametersHolder, CompassController> {
    override fun invoke(scope: Scope, params: ParametersHolder): CompassController {
        return CompassControllerImpl(
            myLocationBtnEventBus = scope.get(),
            modeSwitcher = scope.get(),
            mapHandlerSelector = scope.get(),
            magnetometerEventBus = scope.get(named("OrientationEventBus")),
            sensorHandlerSelector = scope.get()
        )
    }
}
