/*
 * Builds a JsMessageBridge exposed as its own type rather than as EventBus, from the scope's
 * JsonEvent converter, JsonEvent Moshi adapter and Handler.
 */
package ru.brisarex.geo.mapssdk.di

import android.os.Handler

import com.squareup.moshi.JsonAdapter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.event.EventConverter
import ru.brisarex.geo.mapssdk.map.webview.JsonEvent
import ru.brisarex.geo.mapssdk.map.webview.js.JsMessageBridge

internal object JsEventBridgeDefinition : Function2<Scope, ParametersHolder, JsMessageBridge> {
    override fun invoke(scope: Scope, params: ParametersHolder): JsMessageBridge {
        // The arguments match EventBusDefinition, but each call constructs a new bridge, so the
        // two definitions never hand out the same object.
        return JsMessageBridge(
            jsonConverter = scope.get<EventConverter<JsonEvent>>(),
            adapter = scope.get<JsonAdapter<JsonEvent>>(),
            callbackHandler = scope.get<Handler>()
        )
    }
}
