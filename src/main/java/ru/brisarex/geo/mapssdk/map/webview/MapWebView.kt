/*
 * Hosts the map page in a WebView and gates script calls until that page reports ready. initialize
 * enables JavaScript, exposes the event bus and logger to the page, loads the tiles URL and reads
 * the controller script off the main thread. A CameraIdleEvent that arrives before ready evaluates
 * CreateMap and injects the controller script, and a MapReadyEvent fires the ready callback and
 * starts the command queue. runJsCommand merges commands into that queue, and they run one at a
 * time, each started from the previous one's evaluateJavascript callback. The inner client reports
 * load failures, marks the map ready on failure, and routes resource requests.
 */
package ru.brisarex.geo.mapssdk.map.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.http.SslError
import android.os.Message
import android.util.AttributeSet
import android.util.Base64
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import java.util.LinkedList
import java.util.Queue

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

import ru.brisarex.geo.data.WebError
import ru.brisarex.geo.mapssdk.FlagHolder
import ru.brisarex.geo.mapssdk.IMapView
import ru.brisarex.geo.mapssdk.IUrlResolver
import ru.brisarex.geo.mapssdk.mapGlobalConfig
import ru.brisarex.geo.mapssdk.async.AsyncExecutor
import ru.brisarex.geo.mapssdk.error.MapErrorListener
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.logger.MapLogger
import ru.brisarex.geo.mapssdk.map.event.CameraIdleEvent
import ru.brisarex.geo.mapssdk.map.event.MapEvent as MapViewEvent
import ru.brisarex.geo.mapssdk.map.event.MapReadyEvent
import ru.brisarex.geo.mapssdk.map.webview.header.PlatformHeaders
import ru.brisarex.geo.mapssdk.map.webview.js.CreateMap
import ru.brisarex.geo.mapssdk.map.webview.js.MessageBridge
import ru.brisarex.geo.mapssdk.map.webview.js.RawScriptCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ScriptCommand
import ru.brisarex.geo.mapssdk.map.webview.js.JsMessageBridge as WebViewEventBus
import ru.brisarex.geo.mapssdk.map.webview.merge.CommandQueueMerger
import ru.brisarex.geo.mapssdk.map.webview.request.RequestExecutor
import ru.brisarex.geo.mapssdk.map.webview.utils.AssetReader

open class MapWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseWebView(context, attrs), KoinComponent {

    private val asyncRunner by inject<AsyncExecutor>()
    private val assetReader by inject<AssetReader>()
    private val errorDispatcher by inject<MapErrorListener>()
    /**
     * Looked up by name; the same object is cast to JsMessageBridge in initialize, so whatever is
     * bound under this name must be both.
     */
    private val webViewEventBus by inject<EventBus<MapViewEvent>>(named("WebViewEventBus"))
    private val jsLogger: MessageBridge by inject()
    private val logger: MapLogger by inject()
    private val requestRunner: RequestExecutor by inject()
    private val headersProvider: PlatformHeaders by inject()
    private val urlResolver: IUrlResolver by inject()
    private val mapCommandsReducer: CommandQueueMerger by inject()

    /**
     * Set once the CreateMap script has been evaluated; the asset-loading callback checks it to
     * decide whether the controller script can be injected now.
     */
    private var initialized = false
    private var mapReady = false
    private var mapReadyCallback: (() -> Unit)? = null
    private var destroyed = false
    private var commandQueue: Queue<ScriptCommand> = LinkedList()
    /**
     * True while a queued command's evaluation is pending, so runJsCommand does not start a second
     * chain alongside it.
     */
    private var commandRunning: Boolean = false
    /**
     * Holds the controller script from the time it is read until it is injected, then is emptied
     * so it cannot be injected a second time.
     */
    private var controllerScript: String = ""
    val schemeHandler = WebViewBitmapCache()

    /**
     * Every `by inject` above resolves through this method when it is first accessed, so a parent
     * IMapView with a koinHolder supplies the dependencies; without one, the default Koin instance
     * is used.
     */
    override fun getKoin(): Koin {
        val koinHolder = (parent as? IMapView)?.koinHolder
        return koinHolder?.getKoin() ?: super.getKoin()
    }

    private fun onMapEvent(event: MapViewEvent) {
        // Only mapReady is checked, so every CameraIdleEvent that arrives before ready evaluates
        // CreateMap again.
        if (event is CameraIdleEvent && !mapReady) {
            evaluateScript(
                CreateMap(mapGlobalConfig, urlResolver.apiBaseUrl)
            ) {
                if (!destroyed) {
                    initialized = true
                }
            }

            // Runs right after CreateMap is queued; if the asset has not been read yet, the script
            // is empty and injection instead happens in the asset callback once initialized is
            // true.
            injectControllerScript()
        } else if (event is MapReadyEvent) {
            mapReadyCallback?.invoke()
            mapReadyCallback = null
            // Once ready, no further events are needed here, so the handler stops listening.
            webViewEventBus.unsubscribe(::onMapEvent)
            mapReady = true
            // Drains commands queued by runJsCommand before the map was ready.
            runNextCommand()
            logger.debug("onMapReady")
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun initialize(onMapReady: () -> Unit) {
        if (FlagHolder.flags.isEnabled()) {
            setWebContentsDebuggingEnabled(true)
        }
        webViewEventBus.subscribe(::onMapEvent)

        settings.javaScriptEnabled = true
        applyDarkTheme()
        // The page's script reaches the event bus under this name, and the events it sends arrive
        // in onMapEvent.
        addJavascriptInterface(webViewEventBus as WebViewEventBus, "MapsMessageHandler")
        // The platform headers go only with this top-level load; subresources are routed through
        // shouldInterceptRequest.
        loadUrl(urlResolver.tilesBaseUrl, headersProvider.getHeaders())
        webViewClient = MapWebViewClient()
        addJavascriptInterface(jsLogger, "LoggerHandler")
        // Stored rather than called, so it fires at most once, from a MapReadyEvent or a load
        // error, and is then cleared.
        mapReadyCallback = onMapReady

        asyncRunner.executeAsync(
            { assetReader.readAsset("MapController.js") },
            { script: String ->
                if (!destroyed) {
                    controllerScript = script
                    // If the map was created before the asset finished reading, this is the point
                    // where the controller script gets injected.
                    if (initialized) {
                        injectControllerScript()
                    }
                }
            },
            { throwable ->
                errorDispatcher.report(WebError.CommonWebError(throwable))
                logger.error("MapWebView: $throwable")
            }
        )
    }

    private fun injectControllerScript() {
        if (controllerScript.isNotEmpty()) {
            evaluateScript(RawScriptCommand(controllerScript)) {
                if (!destroyed) {
                    logger.debug("InitializeController: $controllerScript")
                    controllerScript = ""
                }
            }
        }
    }

    open fun onDestroy() {
        // Set first so that any pending evaluateJavascript or async callback becomes a no-op.
        destroyed = true
        removeJavascriptInterface("MapsMessageHandler")
        webViewEventBus.unsubscribe(::onMapEvent)
        asyncRunner.cancel()
    }

    /**
     * Commands passed in while the map is not ready stay queued. For example, three calls made
     * before MapReadyEvent leave three merged entries, which then run in order, one per completed
     * evaluation.
     */
    fun runJsCommand(vararg command: ScriptCommand) {
        command.forEach {
            // The merger returns the queue to use from now on, so the field is reassigned rather
            // than changed in place.
            commandQueue = mapCommandsReducer.mergeQueue(commandQueue, it)
        }

        // If a chain is already running, its callback picks up the newly merged commands because
        // it re-checks the queue.
        if (!commandRunning) {
            runNextCommand()
        }
    }

    /**
     * Unlike a MapReadyEvent, this neither unsubscribes nor calls runNextCommand, so queued
     * commands wait for the next runJsCommand call.
     */
    private fun notifyMapReady() {
        if (!mapReady) {
            mapReady = true
            mapReadyCallback?.invoke()
            mapReadyCallback = null
        }
    }

    private fun applyDarkTheme() {
        // Dark settings apply only when the system is in night mode; each feature is checked
        // before its setter is called.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        ) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        settings,
                        1
                    )
                }
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
                // Set only when FORCE_DARK is supported, alongside forced darkening.
                setBackgroundColor(Color.BLACK)
            }
        }
    }

    /**
     * Discards the script's result and skips the callback once the view is destroyed.
     */
    private fun evaluateScript(scriptCommand: ScriptCommand, callback: () -> Unit) {
        evaluateJavascript(scriptCommand.script) {
            if (!destroyed) {
                callback()
            }
        }
    }

    private fun runNextCommand() {
        // Before ready, commands stay in the queue and commandRunning is left unchanged.
        if (!mapReady) {
            return
        }

        // poll returns null on an empty queue, in which case nothing runs.
        val command = commandQueue.poll()

        if (command != null) {
            commandRunning = true
            logger.debug("runQueue, command: ${command.javaClass.name}")

            evaluateJavascript(command.script) {
                if (!destroyed) {
                    // Hands the script's result string to the command's own callback before the
                    // next command starts.
                    command.callback?.invoke(it)
                    if (commandQueue.isNotEmpty()) {
                        runNextCommand()
                    } else {
                        // Cleared only when the queue is empty; if the view is destroyed
                        // mid-command, it stays true.
                        commandRunning = false
                    }
                }
            }
        }
    }

    inner class MapWebViewClient : WebViewClient() {

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // After destroy, errors are neither shown, reported nor allowed to mark the map ready.
            if (destroyed) return

            view?.let {
                val errorData = "<html><body><div style=\"display: table; width: 100%; height: " +
                        "100%\"><div style=\"display: table-cell; vertical-align: middle; " +
                        "height: 100px; border: 1px solid white\"></div></div></body></html>"

                // The placeholder page is passed as base64 data, and the data-URL branch in
                // shouldInterceptRequest lets such pages load without interception.
                it.loadData(
                    Base64.encodeToString(errorData.toByteArray(), Base64.NO_PADDING),
                    "text/html",
                    "base64"
                )
            }

            // A failed load still counts as ready, so the pending ready callback runs.
            notifyMapReady()

            errorDispatcher.report(WebError.WebResourceLoadingError(errorCode, description, failingUrl))
        }

        /**
         * Any HTTP error response, including one for a subresource, marks the map ready and is
         * reported.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            if (destroyed) return

            notifyMapReady()

            errorDispatcher.report(WebError.HttpError(request, errorResponse))
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            if (destroyed) return

            notifyMapReady()

            errorDispatcher.report(WebError.SslError(handler, error))
        }

        override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
            if (destroyed) return

            notifyMapReady()

            errorDispatcher.report(WebError.TooManyRedirects(cancelMsg, continueMsg))
        }

        /**
         * Returning null lets the WebView load the request itself; that happens after destroy and
         * for null requests.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return if (destroyed || request == null) {
                null
            } else {
                val url = request.url.toString()

                // Inline data pages load as is, the SDK's own scheme is served locally,
                // everything else goes through the request runner.
                when {
                    // Matched anywhere in the URL, not only at its start.
                    url.contains("data:text/html;base64") -> {
                        null
                    }
                    // A plain prefix test on the URL text, answered by the bitmap cache held in
                    // schemeHandler.
                    url.startsWith("mapssdk") -> {
                        schemeHandler.buildResponse(request.url)
                    }
                    else -> {
                        // All remaining URLs go to the request runner, and its response is
                        // returned unchanged.
                        requestRunner.execute(request)
                    }
                }
            }
        }
    }
}
