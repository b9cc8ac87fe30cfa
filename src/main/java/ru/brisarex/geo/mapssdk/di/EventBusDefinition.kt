/*
 * Supplies the map event bus by constructing a JsMessageBridge from the JsonEvent converter, the
 * JsonEvent Moshi adapter and a Handler, all resolved from the same scope.
 */
package ru.brisarex.geo.mapssdk.di

import android.os.Handler

import com.squareup.moshi.JsonAdapter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.map.event.EventConverter
import ru.brisarex.geo.mapssdk.map.event.MapEvent
import ru.brisarex.geo.mapssdk.map.webview.JsonEvent
import ru.brisarex.geo.mapssdk.map.webview.js.JsMessageBridge

internal object EventBusDefinition : Function2<Scope, ParametersHolder, EventBus<MapEvent>> {
    // The JS message bridge also serves as the map event bus.
    override fun invoke(scope: Scope, params: ParametersHolder): EventBus<MapEvent> {
        // Each call builds a new bridge with the same arguments as JsEventBridgeDefinition, so the
        // two definitions yield separate objects whenever both are invoked.
        return JsMessageBridge(
            jsonConverter = scope.get<EventConverter<JsonEvent>>(),
            adapter = scope.get<JsonAdapter<JsonEvent>>(),
            callbackHandler = scope.get<Handler>()
        )
    }
}
