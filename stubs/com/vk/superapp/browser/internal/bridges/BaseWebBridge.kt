// Stand-in for the maker's SuperApp SDK base of the mini-app JS bridges (com.vk.superapp.browser.internal.bridges.BaseWebBridge), from its callers
// and the project's WebAppBridge contract: it keeps the request id of each call in progress and sends results, failures and events back to
// the page as "<method>Result" / "<method>Failed" messages (the vk-bridge message form) through runJs.
package com.vk.superapp.browser.internal.bridges

import com.google.gson.Gson
import com.vk.superapp.core.errors.VkAppsErrors.Client
import com.vk.superapp.core.errors.VkAppsErrors.CustomError
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.events.EventNames
import com.vk.superapp.js.bridge.events.EventNames.Companion.getFullName
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

abstract class BaseWebBridge {

    private val requestIds = ConcurrentHashMap<String, String>()
    private val running: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val gson = Gson()

    /** Runs one line of JavaScript in the page of this bridge. */
    protected abstract fun runJs(js: String)

    /** True while the page is not on screen. */
    open fun isBackgroundCall(): Boolean = false

    open fun release() {
        requestIds.clear()
        running.clear()
    }

    /** True while a call of [method] waits for its answer. */
    fun isAlreadyRunning(method: JsApiMethodType): Boolean = running.contains(method.fullName)

    /**
     * Notes a call of [method] coming from the page, with its request id; false (and a failure sent back) when the
     * call arrives while the page is in the background.
     */
    open fun onJsApiCalled(method: JsApiMethodType, data: String?): Boolean {
        val requestId = data?.let { runCatching { JSONObject(it).optString("request_id") }.getOrNull() }
        if (!requestId.isNullOrEmpty()) requestIds[method.fullName] = requestId else requestIds.remove(method.fullName)
        if (isBackgroundCall()) {
            sendEventFailed(method, Client.INACTIVE_SCREEN)
            return false
        }
        running.add(method.fullName)
        return true
    }

    /** As onJsApiCalled(method, data), for a method known by its event name; a background call is answered through [errorCreator]. */
    open fun onJsApiCalled(data: String?, errorCreator: ErrorCreator): Boolean {
        val name = errorCreator.eventName.getFullName()
        val requestId = data?.let { runCatching { JSONObject(it).optString("request_id") }.getOrNull() }
        if (!requestId.isNullOrEmpty()) requestIds[name] = requestId else requestIds.remove(name)
        if (isBackgroundCall()) {
            sendError(errorCreator)
            return false
        }
        running.add(name)
        return true
    }

    fun getRequestId(method: JsApiMethodType): String? = requestIds[method.fullName]

    internal fun getRequestId(event: EventNames): String? = requestIds[event.getFullName()]

    private fun finish(name: String): String? {
        running.remove(name)
        return requestIds.remove(name)
    }

    private fun post(type: String, data: JSONObject) {
        val message = JSONObject().put("type", type).put("data", data)
        runJs("window.dispatchEvent(new CustomEvent('VKWebAppEvent', {detail: $message}));")
    }

    private fun failureData(errorType: String, errorData: JSONObject, requestId: String?): JSONObject =
        JSONObject().put("error_type", errorType).put("error_data", errorData).apply {
            if (requestId != null) put("request_id", requestId)
        }

    internal fun sendError(createError: ErrorCreator) {
        val name = createError.eventName.getFullName()
        val requestId = finish(name)
        post("${name}Failed", failureData("client_error", Client.UNKNOWN_ERROR.toJSON(), requestId))
    }

    internal fun sendError(event: EventNames, response: BaseEvent.Error) {
        val name = event.getFullName()
        finish(name)
        post("${name}Failed", JSONObject(gson.toJson(response)))
    }

    internal fun sendResponse(event: EventNames, response: BaseEvent.Response) {
        val name = event.getFullName()
        finish(name)
        post("${name}Result", JSONObject(gson.toJson(response)))
    }

    fun sendEventData(event: JsApiEvent, data: JSONObject) {
        post(event.fullName, data)
    }

    /** As [sendEventData], for events sent many times a second (sensors). */
    fun sendEventInstantly(event: JsApiEvent, data: JSONObject) {
        post(event.fullName, data)
    }

    fun sendEventFailed(method: JsApiMethodType) = sendEventFailed(method, Client.UNKNOWN_ERROR)

    fun sendEventFailed(
        method: JsApiMethodType,
        error: Client,
        customDescription: String? = null,
        additions: Pair<String, Any?>? = null,
        requestId: String? = null,
        callArguments: String? = null,
    ) {
        val errorData = error.toJSON()
        if (customDescription != null) errorData.put("error_description", customDescription)
        if (additions != null) errorData.put(additions.first, additions.second)
        val reqId = requestId ?: finish(method.fullName)
        running.remove(method.fullName)
        post("${method.fullName}Failed", failureData("client_error", errorData, reqId))
    }

    /** A failure with extra keys in its error data. */
    fun sendEventFailed(method: JsApiMethodType, error: Client, reqId: String?, vararg additions: Pair<String, Any?>) {
        val errorData = error.toJSON()
        additions.forEach { (key, value) -> errorData.put(key, value) }
        val id = reqId ?: finish(method.fullName)
        running.remove(method.fullName)
        post("${method.fullName}Failed", failureData("client_error", errorData, id))
    }

    @Throws(JSONException::class)
    fun sendEventFailed(method: JsApiMethodType, error: CustomError) {
        val reqId = finish(method.fullName)
        post("${method.fullName}Failed", failureData("client_error", error.toJSON(), reqId))
    }

    fun sendEventFailed(method: JsApiMethodType, error: Throwable, callArguments: String? = null) {
        val reqId = finish(method.fullName)
        post("${method.fullName}Failed", failureData("api_error", com.vk.superapp.core.errors.VkAppsErrors.createForApi(error), reqId))
    }

    fun sendEventFailed(method: JsApiMethodType, data: JSONObject) {
        val reqId = finish(method.fullName)
        if (reqId != null && !data.has("request_id")) data.put("request_id", reqId)
        post("${method.fullName}Failed", data)
    }

    fun sendEventSuccess(method: JsApiMethodType, data: JSONObject, requestId: String? = null, callArguments: String? = null) {
        sendEventSuccessWithoutAnalytic(method, data, requestId)
    }

    fun sendEventSuccessWithoutAnalytic(method: JsApiMethodType, data: JSONObject, requestId: String? = null) {
        val reqId = requestId ?: finish(method.fullName)
        running.remove(method.fullName)
        if (reqId != null && !data.has("request_id")) data.put("request_id", reqId)
        post("${method.fullName}Result", data)
    }

    @Deprecated("For sending JsApiMethodType events use sendEventOK or sendEventFailed methods.")
    fun sendEventData(method: JsApiMethodType, eventName: String, data: JSONObject) {
        emitEventData(method, eventName, data)
    }

    fun emitEventData(method: JsApiMethodType, eventName: String, data: JSONObject) {
        getRequestId(method)?.let { if (!data.has("request_id")) data.put("request_id", it) }
        post(eventName, data)
    }

    companion object {
        /** The usual answer of a call that only needs to say it worked. */
        @JvmStatic
        fun createSuccessData(): JSONObject = JSONObject().put("result", true)
    }
}
