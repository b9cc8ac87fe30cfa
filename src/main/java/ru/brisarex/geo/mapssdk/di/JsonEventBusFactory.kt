/*
 * Provides the EventConverter<JsonEvent> binding as a JsonEventConverter built with no arguments,
 * so nothing else in the scope must exist before it resolves.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.map.event.EventConverter
import ru.brisarex.geo.mapssdk.map.webview.JsonEvent
import ru.brisarex.geo.mapssdk.map.webview.JsonEventConverter

internal object JsonEventBusFactory : Function2<Scope, ParametersHolder, EventConverter<JsonEvent>> {
    override fun invoke(scope: Scope, params: ParametersHolder): EventConverter<JsonEvent> {
        return JsonEventConverter()
    }
}
