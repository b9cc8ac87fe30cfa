// Stand-in for the maker's SuperApp SDK browser implementation behind VkBrowser, from the browser screen stand-in:
// a plain WebView that loads pages and runs scripts; bridge events for the page are logged and not delivered, no ads.
package com.vk.superapp.browser.internal.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.vk.external.miniapp.net.ad.AdUserData
import com.vk.external.miniapp.net.ad.AdvertisementType
import com.vk.external.miniapp.net.app.WebAdConfig
import com.vk.superapp.base.js.bridge.JsMethod
import com.vk.superapp.browser.internal.bridges.ErrorCreator
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.cache.contract.AppStateHolder
import com.vk.superapp.browser.ui.callback.OnFullScreenVideoCallback
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONObject

/**
 * Drives the WebView held by state. prepare turns on JavaScript and DOM storage, registers the
 * bridge under state.js.name, attaches the bridge to the view and restores any saved state.
 * loadUrl skips a null or empty URL, and also the URL already shown unless needReload is set.
 * Every send method ends in drop, which only logs the name. No code here adds entries to the
 * request-id maps, so getRequestId gives null. Camera, file, insets and ad calls do nothing.
 * destroy releases the bridge before recycling the state.
 */
class WebViewVkBrowser(override val state: AppStateHolder) : VkBrowser {

    private val methodRequestIds = mutableMapOf<JsApiMethodType, String>()
    private val eventRequestIds = mutableMapOf<EventNames, String>()

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun prepare(
        videoContent: FrameLayout?,
        savedInstanceState: Bundle?,
        videoFullScreenCallback: OnFullScreenVideoCallback
    ): View? {
        val webView = state.view ?: return null
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(state.js.bridge, state.js.name)
        state.js.bridge.attachWebView(webView)
        savedInstanceState?.let { webView.restoreState(it) }
        return webView
    }

    override fun pause() {
        state.view?.onPause()
    }

    override fun resume() {
        state.view?.onResume()
    }

    override fun destroy() {
        state.js.bridge.release()
        state.recycle()
    }

    override fun clearHistory() {
        state.view?.clearHistory()
    }

    override fun loadUrl(url: String?, needReload: Boolean, httpHeaders: Map<String, String>) {
        val webView = state.view ?: return
        if (url.isNullOrEmpty()) return
        if (!needReload && url == webView.url) return
        webView.loadUrl(url, httpHeaders)
        state.updateCurrentUrl(url)
    }

    override fun startLoadImage() = Unit

    override fun openCameraResult(code: Int, hasResult: Boolean, data: Intent?) = Unit

    override fun openFile(hasResult: Boolean, data: Intent?) = Unit

    override fun navigateBack(): Boolean {
        val webView = state.view ?: return false
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    override fun setWindowInsets(rect: Rect) = Unit

    override fun updateAdConfiguration(context: Context) = Unit

    override fun configurationChanged() = Unit

    override fun isCameraRequest(code: Int): Boolean = false

    override fun isBackgroundCall(): Boolean = false

    override fun saveInstanceState(outState: Bundle) {
        state.view?.saveState(outState)
    }

    override fun setAdvertisementData(data: AdUserData, preloadAd: List<AdvertisementType>?, webAdConfig: WebAdConfig?) = Unit

    override fun currentUrl(): String = state.view?.url.orEmpty()

    override fun resumeBannerAd(context: Context) = Unit

    override fun pauseBannerAd() = Unit

    override fun disableNativeAd() = Unit

    override fun enableNativeAd() = Unit

    override fun sendError(createError: ErrorCreator) = drop(createError.eventName.toString(), null)

    override fun sendError(event: EventNames, error: BaseEvent.Error) = drop(event.toString(), null)

    override fun sendDataEvent(event: JsApiEvent, result: JSONObject) = drop(event.name, result)

    override fun sendSuccessEvent(event: JsApiMethodType, result: JSONObject, requestId: String?) {
        clearRequestId(event)
        drop(event.name, result)
    }

    override fun sendFailureEvent(event: JsApiMethodType, reason: VkAppsErrors.Client, additions: Pair<String, Any>?, customDescription: String?) {
        clearRequestId(event)
        drop(event.name, reason.toJSON())
    }

    override fun sendFailureEvent(event: JsApiMethodType, reason: Throwable?) {
        clearRequestId(event)
        drop(event.name, null)
    }

    override fun sendResponse(event: EventNames, response: BaseEvent.Response) = drop(event.toString(), null)

    override fun sendEventFailed(method: JsApiMethodType, data: JSONObject) {
        clearRequestId(method)
        drop(method.name, data)
    }

    override fun sendDataEventInstantly(event: JsApiEvent, result: JSONObject) = drop(event.name, result)

    override fun sendCustomEventInstantly(eventName: String, result: JSONObject) = drop(eventName, result)

    override fun getRequestId(method: JsApiMethodType): String? = methodRequestIds[method]

    override fun getRequestId(event: EventNames): String? = eventRequestIds[event]

    override fun clearRequestId(method: JsApiMethodType) {
        methodRequestIds.remove(method)
    }

    override fun clearRequestId(method: JsMethod) = Unit

    override fun runJS(js: String) {
        state.view?.evaluateJavascript(js, null)
    }

    override fun emitDataEvent(method: JsApiMethodType, eventName: String, data: JSONObject) = drop(eventName, data)

    override fun clearCache(clearLocalStorage: Boolean): Boolean {
        val webView = state.view ?: return false
        webView.clearCache(true)
        if (clearLocalStorage) webView.loadUrl(VkBrowser.JS_CLEAR_CACHE)
        return true
    }

    private fun drop(name: String, data: JSONObject?) {
        // The payload may hold user data, so only the event name is logged.
        WebLogger.d("Bridge event $name not delivered in this build")
    }
}
