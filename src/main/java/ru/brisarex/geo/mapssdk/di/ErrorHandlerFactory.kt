/*
 * Supplies the MapErrorListener binding as a HandlerMapErrorNotifier with one dependency resolved
 * by type; the map controller and asset reader factories consume it.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.error.HandlerMapErrorNotifier
import ru.brisarex.geo.mapssdk.error.MapErrorListener

internal object ErrorHandlerFactory: Function2<Scope, ParametersHolder, MapErrorListener> {
    override fun invoke(scope: Scope, params: ParametersHolder): MapErrorListener {
        return HandlerMapErrorNotifier(scope.get())
    }
}
