package ru.brisarex.geo.mapssdk.map.webview.js

import android.os.Handler
import android.webkit.JavascriptInterface
import com.squareup.moshi.JsonAdapter
import ru.brisarex.geo.mapssdk.eventbus.AbstractEventBus
import ru.brisarex.geo.mapssdk.map.event.EventConverter
import ru.brisarex.geo.mapssdk.map.event.MapEvent
import ru.brisarex.geo.mapssdk.map.event.MapStyleLoadedEvent
import ru.brisarex.geo.mapssdk.map.webview.JsonEvent

/** Receives JSON messages posted by the map page's JavaScript and publishes them as map events. */
class JsMessageBridge(
    private val jsonConverter: EventConverter<JsonEvent>,
    private val adapter: JsonAdapter<JsonEvent>,
    callbackHandler: Handler
) : AbstractEventBus<MapEvent>(
    callbackHandler,
    MapStyleLoadedEvent()
) {

    /**
     * The annotation is required for the WebView to expose this method to page JavaScript. Calls
     * arrive on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    @Suppress("unused") // it called from javascript backend
    fun postMessage(msg: String) {
        // Malformed JSON makes fromJson throw out of this call. A well-formed message replaces the
        // bus's latest event.
        setLatestEvent(jsonConverter.convert(adapter.fromJson(msg)))
    }
}
