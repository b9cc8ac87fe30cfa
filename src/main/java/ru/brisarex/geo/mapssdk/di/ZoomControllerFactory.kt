/*
 * Provides the ZoomController as a ZoomControllerImpl built with no arguments, so it depends on
 * nothing else in the Koin scope.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.zoom.ZoomController
import ru.brisarex.geo.mapssdk.zoom.ZoomControllerImpl

internal object ZoomControllerFactory: Function2<Scope, ParametersHolder, ZoomController> {
    override fun invoke(scope: Scope, params: ParametersHolder): ZoomController {
        return ZoomControllerImpl()
    }
}
