/*
 * Turns p2p call and mic/camera permission moments into analytics events through the BaseAnalytics
 * helpers. Most methods follow one pattern: they gather ids into a JSONObject and create a tracker
 * event from a category and subcategory. They then set the action and element, attach the object
 * with values, put product_id on the event, and queue the event with queueYTrackerEvent.
 * callAccepted also sends a pixel event, and callPressed goes to sendMyTracker instead.
 * videoButtonClicked picks its names and then delegates to the private sendCallEvent. The class
 * adds no fields of its own.
 */
package com.selmetec.youla.p2p.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Аналитика p2p звонка
 */
class P2pAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    /**
     * Shared builder used only by videoButtonClicked. It records a click on the given element
     * under the call category.
     */
    private fun sendCallEvent(
        elementName: String,
        productId: String,
        subcategory: String,
        callId: String?,
        receiverId: String?
    ) {
        // putOpt skips a null value, so a missing callId or receiverId simply leaves that key out
        // of the values object.
        val data = JSONObject()
            .putOpt("call_id", callId)
            .putOpt("receiver_id", receiverId)

        queueYTrackerEvent(
            createYTrackerEvent("call", subcategory)
                .actionClick()
                .element(elementName)
                .values(data)
                .put("product_id", productId)
        )
    }

    /**
     * Показ кнопки P2P звонка
     */
    fun buttonShowed(productId: String, sourceScreen: String) {
        // source_screen goes into the values object, while product_id is put on the event builder
        // itself after values, not into data.
        val data = JSONObject()
            .put("source_screen", sourceScreen)

        queueYTrackerEvent(
            createYTrackerEvent("call", "p2p_call")
                .actionShow()
                .element("button")
                .values(data)
                .put("product_id", productId)
        )
    }

    /**
     * Пользователь принял входящий p2p звонок
     */
    fun callAccepted(
        callId: String,
        productId: String,
        receiverId: String,
        sourceScreen: String
    ) {
        // Same ids as callDeclined. The two events differ only in element: answer versus decline.
        val data = JSONObject()
            .put("call_id", callId)
            .put("receiver_id", receiverId)
            .put("source_screen", sourceScreen)

        queueYTrackerEvent(
            createYTrackerEvent("call", "incoming_call")
                .actionClick()
                .element("answer")
                .values(data)
                .put("product_id", productId)
        )

        // Only accepting a call also reports a PURCHASE pixel event. It carries productId, and the
        // remaining optional arguments are left null.
        sendNewPixelEvent(
            VkPixelEvent(
                getPixelSettings(),
                PixelEventType.PURCHASE,
                null,
                productId,
                null,
                null,
                null
            )
        )
    }

    /**
     * Пользователь отклонил входящий p2p звонок
     */
    fun callDeclined(
        callId: String,
        productId: String,
        receiverId: String,
        sourceScreen: String
    ) {
        val data = JSONObject()
            .put("call_id", callId)
            .put("receiver_id", receiverId)
            .put("source_screen", sourceScreen)

        queueYTrackerEvent(
            createYTrackerEvent("call", "incoming_call")
                .actionClick()
                .element("decline")
                .values(data)
                .put("product_id", productId)
        )
    }

    /**
     * Завершение исходящего звонка.
     * @param callId - идентификатор звонка
     */
    @Throws(JSONException::class)
    fun callEnded(callId: String, productId: String, receiverId: String) {
        val data = JSONObject()
            .put("call_id", callId)
            .put("receiver_id", receiverId)
        // An ended call is logged as a show of the screen element under subcategory
        // outcoming_fail. Unlike accept and decline, no source_screen is sent.
        queueYTrackerEvent(
            createYTrackerEvent("call", "outcoming_fail")
                .actionShow()
                .element("screen")
                .values(data)
                .put("product_id", productId)
        )
    }

    /**
     * Клик по кнопке p2p звонка
     */
    fun callPressed(productId: String) {
        // Unlike the other methods, this goes to sendMyTracker with the product id under
        // content_ids, rather than through the tracker event queue.
        sendMyTracker("PressCallButtonP2P", hashMapOf("content_ids" to productId))
    }

    /**
     * Отказ в разрешении на использование микрофона
     */
    fun micPermissionDeclined(productId: String, receiverId: String) {
        val data = JSONObject()
            .put("receiver_id", receiverId)

        // Permission events use category system_settings with an empty element. Only the decline
        // and show variants carry receiver_id and product_id.
        queueYTrackerEvent(
            createYTrackerEvent("system_settings", "mic_permission")
                .action("decline")
                .elementEmpty()
                .values(data)
                .put("product_id", productId)
        )
    }

    /**
     * В настройках системы было выключено разрешение на использование микрофона
     */
    fun micPermissionDisable() {
        // Enable and disable events attach no values and no product_id. Only the action string
        // differs between them.
        queueYTrackerEvent(
            createYTrackerEvent("system_settings", "mic_permission")
                .action("disable")
                .elementEmpty()
        )
    }

    /**
     * В настройках системы было включено разрешение на использование микрофона
     */
    fun micPermissionEnable() {
        queueYTrackerEvent(
            createYTrackerEvent("system_settings", "mic_permission")
                .action("enable")
                .elementEmpty()
        )
    }

    /**
     * Просмотр системного диалога разрешения на использование микрофона
     */
    fun micPermissionShowed(productId: String, receiverId: String) {
        val data = JSONObject()
            .put("receiver_id", receiverId)

        queueYTrackerEvent(
            createYTrackerEvent("system_settings", "mic_permission")
                .actionShow()
                .elementEmpty()
                .values(data)
                .put("product_id", productId)
        )
    }

    /**
     * Просмотр экрана входящего/исходящего звонка
     */
    fun screenShowed(productId: String, receiverId: String, callId: String?) {
        // callId is nullable here. With Android's org.json, put with a null value removes the key,
        // so call_id is simply absent.
        val data = JSONObject()
            .put("call_id", callId)
            .put("receiver_id", receiverId)

        queueYTrackerEvent(
            createYTrackerEvent("call", "incoming_call")
                .actionShow()
                .element("screen")
                .values(data)
                .put("product_id", productId)
        )
    }

    /**
     * Нажатие на кнопку входа/выхода из видеозвонка
     */
    fun videoButtonClicked(
        isEnabled: Boolean,
        isIncoming: Boolean,
        productId: String,
        receiverId: String,
        callId: String?
    ) {
        // Example: isIncoming = true with isEnabled = false gives incoming_call, while isIncoming
        // = false with isEnabled = true gives video_call.
        val subcategory = if (isIncoming) {
            if (isEnabled) "incoming_video_call" else "incoming_call"
        } else {
            if (isEnabled) "video_call" else "p2p_call"
        }

        // The element depends only on isEnabled: true gives video_turn_off_button and false gives
        // video_button, for either call direction.
        val element = if (isEnabled) "video_turn_off_button" else "video_button"

        // Arguments are passed by position in sendCallEvent's order, element first and subcategory
        // third. Since all are strings, reordering either signature would swap values without a
        // compile error.
        sendCallEvent(element, productId, subcategory, callId, receiverId)
    }

    /**
     * Отказ в разрешении на использование камеры
     */
    fun videoPermissionDeclined(productId: String, receiverId: String) {
        val data = JSONObject()
            .put("receiver_id", receiverId)

        // Camera permission events mirror the microphone ones and differ only in the subcategory
        // video_permission.
        queueYTrackerEvent(
            createYTrackerEvent("system_settings", "video_permission")
                .action("decline")
                .elementEmpty()
                .values(data)
                .put("product_id", productId)
        )
    }

    /**
     * В настройках системы было выключено разрешение на использование камеры
     */
    fun videoPermissionDisable() {
        queueYTrackerEvent(
            createYTrackerEvent("system_settings", "video_permission")
                .action("disable")
                .elementEmpty()
        )
    }

    /**
     * В настройках системы было включено разрешение на использование камеры
     */
    fun videoPermissionEnable() {
        queueYTrackerEvent(
            createYTrackerEvent("system_settings", "video_permission")
                .action("enable")
                .elementEmpty()
        )
    }

    /**
     * Просмотр системного диалога разрешения на использование камеры
     */
    fun videoPermissionShowed(productId: String, receiverId: String) {
        val data = JSONObject()
            .put("receiver_id", receiverId)

        queueYTrackerEvent(
            createYTrackerEvent("system_settings", "video_permission")
                .actionShow()
                .elementEmpty()
                .values(data)
                .put("product_id", productId)
        )
    }
}
