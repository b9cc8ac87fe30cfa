/*
 * Declares one Koin module that wires the map SDK's object graph by pairing each type with a
 * definition object from this package. Bindings marked single are built once per Koin container
 * and then shared, while factory bindings run their definition again on every lookup. Definitions
 * run only when first resolved, so the order of lines here does not set the order in which objects
 * are created. Definitions pull their dependencies through the scope, as LocationBusFactory does
 * for its Handler.
 */
package ru.brisarex.geo.mapssdk.di

import android.os.Handler
import android.os.Looper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.mapssdk.compass.CompassController
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnController
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnEventBus
import ru.brisarex.geo.mapssdk.map.MapController
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.EventConverter
import ru.brisarex.geo.mapssdk.map.webview.JsResultParser
import ru.brisarex.geo.mapssdk.map.webview.ListToJsonConverter
import ru.brisarex.geo.mapssdk.map.webview.MapToJsonConverter
import ru.brisarex.geo.mapssdk.map.webview.header.PlatformHeaders
import ru.brisarex.geo.mapssdk.map.webview.js.JsMessageBridge
import ru.brisarex.geo.mapssdk.map.webview.js.MessageBridge
import ru.brisarex.geo.mapssdk.map.webview.merge.CommandQueueMerger
import ru.brisarex.geo.mapssdk.map.webview.request.RequestExecutor
import ru.brisarex.geo.mapssdk.map.webview.utils.AssetReader
import ru.brisarex.geo.mapssdk.map.webview.utils.MarkerJsonEncoder
import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.Base64Encoder
import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.MarkerImageConverter
import ru.brisarex.geo.mapssdk.async.AsyncExecutor
import ru.brisarex.geo.mapssdk.currentlocation.marker.LocationMarker
import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.logger.MapLogger
import ru.brisarex.geo.mapssdk.zoom.ZoomController
import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.mapssdk.map.event.MapEvent
import ru.brisarex.geo.mapssdk.map.webview.JsonEvent

val mainModule = module {
    // Each binding takes the definition object written for it in this package.
    // Factory: each consumer gets its own merger instance.
    factory<CommandQueueMerger>(definition = MergeBridgeDefinition)
    // Generic arguments are erased at runtime, so all three EventBus bindings share the same
    // EventBus key. The string qualifier is what keeps them apart, and a lookup must pass the same
    // name to reach this bus.
    single<EventBus<MapEvent>>(named("WebViewEventBus"), definition = EventBusDefinition)
    // Single: the delegate is built once and cached for the container's lifetime.
    single<MapViewDelegate>(definition = MapViewDelegateDefinition)
    // LocationBusFactory asks the scope for a Handler, so this bus captures whatever the Handler
    // binding yields at its first resolution and keeps it for the container's lifetime.
    single<EventBus<MapLocation>>(named("LocationEventBus"), definition = LocationBusFactory)
    single<EventBus<Vector3>>(named("OrientationEventBus"), definition = Vector3EventBusFactory)
    // As a single, one ExecutorService is shared by every consumer that resolves it.
    single<ExecutorService>(definition = SingleThreadExecutorFactory)
    single<MapErrorListener>(definition = ErrorHandlerFactory)
    single<MapLogger>(definition = LoggerFactory)
    single<MyLocationBtnEventBus>(definition = CurrentLocationFactory)
    // As a factory, MainHandlerFactory runs again on each get instead of its result being cached,
    // unlike the singles above.
    factory<Handler>(definition = MainHandlerFactory)
    factory<MapController>(definition = MapControllerFactory)
    factory<AssetReader>(definition = WebViewUtilsFactory)
    factory<AsyncExecutor>(definition = AsyncExecutorFactory)
    single<MyLocationBtnController>(definition = MyLocationBtnControllerFactory)
    factory<LocationMarker>(definition = LocationMarkerFactory)
    factory<ZoomController>(definition = ZoomControllerFactory)
    single<CompassController>(definition = CompassControllerFactory)

    // Each lookup reruns MoshiFactory rather than reusing a cached Moshi.
    factory<Moshi>(definition = MoshiFactory)
    factory<EventConverter<JsonEvent>>(definition = JsonEventBusFactory)
    // MessageBridge and JsMessageBridge are separate keys: the first is shared for the container's
    // lifetime, while the second is rebuilt on every lookup.
    single<MessageBridge>(definition = JsLogBridgeDefinition)
    factory<JsMessageBridge>(definition = JsEventBridgeDefinition)
    factory<JsonAdapter<JsonEvent>>(definition = JsonEventAdapterDefinition)
    factory<MarkerImageConverter>(definition = Base64ContextConverterDefinition)
    factory<Base64Encoder>(definition = Base64EncoderDefinition)
    factory<OkHttpClient>(definition = OkHttpClientDefinition)
    factory<RequestExecutor>(definition = RequestExecutorDefinition)
    factory<PlatformHeaders>(definition = HeaderBuilderDefinition)
    factory<MapToJsonConverter>(definition = WebViewJsonBridgeDefinition)
    factory<ListToJsonConverter>(definition = GeoJsonAdaptersDefinition)
    factory<MarkerJsonEncoder>(definition = JsonUtilsDefinition)
    factory<JsResultParser>(definition = WebViewAdapterDefinition)
}
