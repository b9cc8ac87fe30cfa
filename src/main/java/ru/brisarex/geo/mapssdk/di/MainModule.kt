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

val mainModule = module {
    // Factory: each consumer gets its own merger instance.
    factory<CommandQueueMerger> { CommandQueueMergerImpl() }
    // The three EventBus bindings erase to the same class, so Koin tells them apart only by these
    // names; resolve each one with its qualifier.
    single<EventBus<MapControllerEvent>>(named("WebViewEventBus")) { EventBusImpl() }
    // Single: the delegate is read from the view model once and cached for the container's
    // lifetime.
    single<MapViewDelegate> { get<MapControllerViewModel>().mapDelegate }
    single<EventBus<MapLocation>>(named("LocationEventBus"), definition = LocationBusFactory)
    single<EventBus<Vector3>>(named("OrientationEventBus"), definition = Vector3EventBusFactory)
    // One worker thread, so submitted tasks run one at a time in submission order.
    single<ExecutorService> { Executors.newSingleThreadExecutor() }
    single<MapErrorListener> { ErrorHandlerImpl(get()) }
    single<MapLogger> { AndroidLogger() }
    single { MyLocationBtnEventBus() }
    // Factory, so every injection gets a new Handler, and each one posts to the main thread.
    factory<Handler> { Handler(Looper.getMainLooper()) }
    factory { MapController(get()) }
    factory<AssetReader> { AssetReaderImpl(get()) }
    factory<AsyncExecutor> { AsyncExecutorImpl(get()) }
    single { MyLocationBtnController(get()) }
    factory { LocationMarker(get())}
    factory { ZoomController(get()) }
    single { CompassController(get()) }

    factory<Moshi> {
        Moshi.Builder().build()
    }
    factory<EventConverter> {
        JsonEventConverter()
    }
    single<MessageBridge> { JsLogBridge() }
    factory<JsMessageBridge> {
        // Every bridge instance shares the one WebViewEventBus singleton.
        JsEventBridge(
            get(named("WebViewEventBus")),
        )
    }
    // Each resolution builds the adapter from a newly built Moshi.
    factory<JsonAdapter<Event>> {
        get<Moshi>().adapter(Event::class.java)
    }
    factory<MarkerImageConverter> {
        GoogleMarkerBase64Converter()
    }
    factory<Base64Encoder> {
        Base64EncoderImpl()
    }
    factory<OkHttpClient> { HttpClient.okHttpClient }
    factory<RequestExecutor> { RequestExecutorImpl(get()) }
    factory<PlatformHeaders> { PlatformHeadersImpl() }
    factory<MapToJsonConverter> { GeoJsonConverterImpl() }
    factory<ListToJsonConverter> {  GeoJsonConverterListImpl() }
    factory<MarkerJsonEncoder> { MarkerJsonEncoderImpl(get(), get()) }
    factory<JsResultParser> { JsResultRegexParser() }
}
