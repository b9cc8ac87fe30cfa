package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.compass.CompassController
import ru.brisarex.geo.mapssdk.compass.CompassControllerImpl

internal object CompassControllerFactory : Function2<Scope, ParametersHolder, CompassController> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CompassController {
        // Named arguments keep the two handler selectors from being swapped; only the orientation
        // bus needs a qualifier.
        return CompassControllerImpl(
            myLocationBtnEventBus = p1.get(),
            modeSwitcher = p1.get(),
            mapHandlerSelector = p1.get(),
            magnetometerEventBus = p1.get(named("OrientationEventBus")),
            sensorHandlerSelector = p1.get()
        )
    }
}
