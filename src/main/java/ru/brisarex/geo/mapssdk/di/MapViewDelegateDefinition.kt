/*
 * Assembles the map view delegate, returning a WebView-based MapWebViewDelegate behind the
 * MapViewDelegate interface. It takes the Context out of the "LocalContext" weak reference, then
 * resolves the AttributeSet, the "WebViewEventBus" event bus, async executor, marker image
 * converter, error listener, both JSON converters and the logger from the scope, using none of the
 * params.
 */
package ru.brisarex.geo.mapssdk.di

import android.content.Context
import android.util.AttributeSet

import java.lang.ref.WeakReference

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import ru.brisarex.geo.data.NoContextProvidedException
import ru.brisarex.geo.mapssdk.async.AsyncExecutor
import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.logger.MapLogger
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.MapEvent
import ru.brisarex.geo.mapssdk.map.webview.ListToJsonConverter
import ru.brisarex.geo.mapssdk.map.webview.MapToJsonConverter
import ru.brisarex.geo.mapssdk.map.webview.MapWebViewDelegate
import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.MarkerImageConverter

internal object MapViewDelegateDefinition : Function2<Scope, ParametersHolder, MapViewDelegate> {
    override fun invoke(scope: Scope, params: ParametersHolder): MapViewDelegate {
        // Named arguments are evaluated in source order, so a cleared context reference throws
        // NoContextProvidedException before any other dependency is resolved;
        // sourcesAndLayersAdapter receives the ListToJsonConverter type that
        // GeoJsonAdaptersDefinition builds.
        return MapWebViewDelegate(
            context = scope.get<WeakReference<Context>>(
                qualifier = named(name = "LocalContext")
            ).get() ?: throw NoContextProvidedException(),
            attrs = scope.get<AttributeSet>(),
            webViewEventBus = scope.get<EventBus<MapEvent>>(named(name = "WebViewEventBus")),
            asyncRunner = scope.get<AsyncExecutor>(),
            imageConverter = scope.get<MarkerImageConverter>(),
            errorDispatcher = scope.get<MapErrorListener>(),
            propertiesMapAdapter = scope.get<MapToJsonConverter>(),
            sourcesAndLayersAdapter = scope.get<ListToJsonConverter>(),
            logger = scope.get<MapLogger>()
        )
    }
}
