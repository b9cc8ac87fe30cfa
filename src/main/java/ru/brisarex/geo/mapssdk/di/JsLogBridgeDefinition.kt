/*
 * Creates a MessageBridge whose only dependency is the MapLogger resolved from the scope, a new
 * bridge on every call.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.logger.MapLogger
import ru.brisarex.geo.mapssdk.map.webview.js.MessageBridge

internal object JsLogBridgeDefinition : Function2<Scope, ParametersHolder, MessageBridge> {
    override fun invoke(scope: Scope, params: ParametersHolder): MessageBridge {
        return MessageBridge(
            logger = scope.get<MapLogger>()
        )
    }
}
