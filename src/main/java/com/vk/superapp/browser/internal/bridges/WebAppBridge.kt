package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.core.errors.VkAppsErrors.Client
import com.vk.superapp.core.errors.VkAppsErrors.CustomError
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONException
import org.json.JSONObject

/**
 * Outgoing channel to the web app. Method results go through the JsApiMethodType calls, and
 * replies to bridge events go through the EventNames calls.
 */
internal interface WebAppBridge {

    /**
     * Отправка ошибки в результате игнорирования или ошибке со стороны SuperApp.
     * Финальная версия ошибки для отправки в js.
     */
    fun sendError(createError: ErrorCreator)

    /**
     * Отправка ошибки в результате игнорирования или ошибке со стороны SuperApp.
     */
    fun sendError(event: EventNames, response: BaseEvent.Error)

    /**
     * Отправка ивентов, которые не привязаны к конкретному методу.
     */
    fun sendEventData(event: JsApiEvent, data: JSONObject)

    /**
     * Отправка ошибки метода без дополнительных данных.
     */
    fun sendEventFailed(method: JsApiMethodType)

    /**
     * Отправка ошибки в результате ошибки со стороны SuperApp.
     */
    fun sendEventFailed(
        method: JsApiMethodType,
        error: Client,
        customDescription: String? = null,
        additions: Pair<String, Any?>? = null,
        requestId: String? = null,
        callArguments: String? = null
    )

    /**
     * Отправка пользовательской (custom) ошибки.
     */
    @Throws(JSONException::class)
    fun sendEventFailed(method: JsApiMethodType, error: CustomError)

    /**
     * Отправка ошибки в результате ошибки.
     */
    fun sendEventFailed(method: JsApiMethodType, error: Throwable, callArguments: String? = null)

    /**
     * Отправка ошибки.
     */
    fun sendEventFailed(method: JsApiMethodType, data: JSONObject)

    /**
    * Отправка успешного результата выполнения метода.
    */
    fun sendEventSuccess(
        method: JsApiMethodType,
        data: JSONObject,
        requestId: String? = null,
        callArguments: String? = null
    )

    /**
     * Same as sendEventSuccess but takes no callArguments.
     */
    fun sendEventSuccessWithoutAnalytic(
        method: JsApiMethodType,
        data: JSONObject,
        requestId: String? = null
    )

    /**
     * Отправка ивента, привязанного к конкретному методу.
     */
    @Deprecated("For sending JsApiMethodType events use sendEventOK or sendEventFailed methods.")
    fun sendEventData(method: JsApiMethodType, eventName: String, data: JSONObject)

    /**
     * Отправка промежуточных данных метода под именем события [eventName].
     */
    fun emitEventData(method: JsApiMethodType, eventName: String, data: JSONObject)

    /**
     * @param event ивент, на который ответ
     * @param response ответ
     */
    fun sendResponse(event: EventNames, response: BaseEvent.Response)

    /**
     * Возвращает true, если метод вызывается в ситуации, когда приложение находится в фоне.
     */
    fun isBackgroundCall(): Boolean

    /**
     * Освобождение ссылок; по умолчанию ничего не делает.
     */
    fun release() {
    }
}
