/*
 * Declares what a mini-app browser offers to the screen that hosts it. It covers lifecycle and
 * navigation commands, results coming back from camera and file pickers, and ad control. It also
 * covers the ways to send events, successes and failures back to the web page. Request ids are
 * kept per method or event so that a reply can carry the id of the page's request, and they can be
 * cleared once that request is answered.
 */
package com.vk.superapp.browser.internal.browser

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.vk.external.miniapp.net.ad.AdUserData
import com.vk.external.miniapp.net.ad.AdvertisementType
import com.vk.external.miniapp.net.app.WebAdConfig
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.base.js.bridge.JsMethod
import com.vk.superapp.browser.internal.bridges.ErrorCreator
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.cache.contract.AppStateHolder
import com.vk.superapp.browser.ui.callback.OnFullScreenVideoCallback
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONException
import org.json.JSONObject
import kotlin.collections.emptyMap

interface VkBrowser {

    val state: AppStateHolder

    /** Basic commands */
    fun prepare(
        videoContent: FrameLayout?,
        savedInstanceState: Bundle?,
        videoFullScreenCallback: OnFullScreenVideoCallback
    ): View?
    fun pause()
    fun resume()
    fun destroy()
    fun clearHistory()
    /**
     * needReload defaults to false and the headers default to an empty map, so most callers pass
     * only the url.
     */
    fun loadUrl(url: String?, needReload: Boolean = false, httpHeaders: Map<String, String> = emptyMap())
    fun startLoadImage()

    /**
     * Camera results come in with their request code, and isCameraRequest tells a caller whether a
     * given code belongs here.
     */
    fun openCameraResult(code: Int, hasResult: Boolean, data: Intent?)
    fun openFile(hasResult: Boolean, data: Intent?)
    fun navigateBack(): Boolean
    fun setWindowInsets(rect: Rect)
    fun updateAdConfiguration(context: Context)
    fun configurationChanged()
    fun isCameraRequest(code: Int): Boolean
    fun isBackgroundCall(): Boolean
    fun saveInstanceState(outState: Bundle)
    fun setAdvertisementData(
        data: AdUserData,
        preloadAd: List<AdvertisementType>?,
        webAdConfig: WebAdConfig?
    )
    fun currentUrl(): String
    fun resumeBannerAd(context: Context)
    fun pauseBannerAd()
    fun disableNativeAd()
    fun enableNativeAd()
    /** Basic commands */

    /** JS Events */
    fun sendError(createError: ErrorCreator)

    fun sendError(event: EventNames, error: BaseEvent.Error)

    fun sendDataEvent(event: JsApiEvent, result: JSONObject)

    /**
     * requestId is optional. When it is null, the call carries no explicit id for the page to
     * match.
     */
    fun sendSuccessEvent(event: JsApiMethodType, result: JSONObject, requestId: String? = null)

    /**
     * This overload reports a typed client error. It can add one key-value pair and replace the
     * default description.
     */
    fun sendFailureEvent(
        event: JsApiMethodType,
        reason: VkAppsErrors.Client,
        additions: Pair<String, Any>? = null,
        customDescription: String? = null
    )

    /**
     * This overload takes an optional Throwable as the failure reason. Because it defaults to
     * null, sendFailureEvent(event) alone is valid.
     */
    fun sendFailureEvent(event: JsApiMethodType, reason: Throwable? = null)

    fun sendResponse(event: EventNames, response: BaseEvent.Response)

    fun sendEventFailed(method: JsApiMethodType, data: JSONObject)

    @Throws(JSONException::class)
    fun sendDataEventInstantly(event: JsApiEvent, result: JSONObject)

    @Throws(JSONException::class)
    fun sendCustomEventInstantly(eventName: String, result: JSONObject)
    /** JS Events */

    /** JS request ids */
    fun getRequestId(method: JsApiMethodType): String?
    fun getRequestId(event: EventNames): String?
    fun clearRequestId(method: JsApiMethodType)
    fun clearRequestId(method: JsMethod)
    /** JS request ids */

    /** js-bridge */
    fun runJS(js: String)
    fun emitDataEvent(method: JsApiMethodType, eventName: String, data: JSONObject)
    /** js-bridge */

    fun clearCache(clearLocalStorage: Boolean = false): Boolean

    companion object {
        /**
         * This is a javascript: URL, so when it is loaded into the page it runs the script that
         * wipes the page's localStorage.
         */
        const val JS_CLEAR_CACHE = "javascript:localStorage.clear()"
    }
}
