/*
 * Builds analytics events for each stage of a push notification's life and queues them on the
 * tracker inherited from BaseAnalytics. Each event's parameters start from the push's custom
 * payload parsed as JSON, then gain the event time in milliseconds and whether the app is active
 * or in the background. Receive, cancel and failure events also record whether the payload's chat
 * is the one currently open, as reported by ChatManager. The JSONObject overloads serialize the
 * payload and delegate to the String overloads.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.YApplication
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.utils.ktx.toInt
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class PushAnalytics @Inject constructor(
        private val chatManager: ChatManager,
        analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    /**
     * One shared instance is passed to every event that carries no parameters.
     */
    private val empty = JSONObject()
    /**
     * Used as the chat id when the payload has no "chat_id", so isNowChat is still asked about
     * some id.
     */
    private val brokenId = "-"

    private val currentTimeMs: Long get() = System.currentTimeMillis()

    /*
     * Event PUSH_ACCEPT
     */

    fun accept() {
        getTracker().queueEvent(EVENT_TYPE.PUSH_ACCEPT, empty)
    }

    /*
     * Event PUSH_RECEIVE, PUSH_RECEIVE_FAIL
     */

    fun receiveSuccess(customData: JSONObject) {
        // The payload is serialized and parsed again, so the JSONObject passed in is not changed
        // by the added keys.
        getTracker().queueEvent(EVENT_TYPE.PUSH_RECEIVE, getParameters(customData.toString(), customData.optString("chat_id", brokenId)))
    }

    fun receiveFail() {
        getTracker().queueEvent(EVENT_TYPE.PUSH_RECEIVE_FAIL, empty)
    }

    /*
     * Event PUSH_CANCEL
     */

    fun cancel(customData: JSONObject) {
        getTracker().queueEvent(EVENT_TYPE.PUSH_CANCEL, getParameters(customData.toString(), customData.optString("chat_id", brokenId)))
    }

    /*
     * Event PUSH_VALIDATE, PUSH_VALIDATE_FAIL
     */

    fun validateSuccess(customData: JSONObject) {
        validateSuccess(customData.toString())
    }

    fun validateSuccess(customData: String) {
        getTracker().queueEvent(EVENT_TYPE.PUSH_VALIDATE, getParameters(customData))
    }

    fun validateFail(customData: JSONObject) {
        getTracker().queueEvent(EVENT_TYPE.PUSH_VALIDATE_FAIL, getParameters(customData.toString(), customData.optString("chat_id", brokenId)))
    }

    /*
     * Event PUSH_LOAD, PUSH_LOAD_FAIL
     */

    fun loadSuccess(customData: JSONObject) {
        loadSuccess(customData.toString())
    }

    fun loadSuccess(customData: String) {
        getTracker().queueEvent(EVENT_TYPE.PUSH_LOAD, getParameters(customData))
    }

    fun loadFail(customData: JSONObject) {
        getTracker().queueEvent(EVENT_TYPE.PUSH_LOAD_FAIL, getParameters(customData.toString(), customData.optString("chat_id", brokenId)))
    }

    /*
     * Event PUSH_DISPLAY
     */

    fun displaySuccess(customData: JSONObject) {
        displaySuccess(customData.toString())
    }

    fun displaySuccess(customData: String) {
        getTracker().queueEvent(EVENT_TYPE.PUSH_DISPLAY, getParameters(customData))
    }

    fun displayFail(customData: JSONObject) {
        getTracker().queueEvent(EVENT_TYPE.PUSH_DISPLAY_FAIL, getParameters(customData.toString(), customData.optString("chat_id", brokenId)))
    }

    /*
     * Event PUSH_OPEN
     */

    fun open(customData: JSONObject) {
        open(customData.toString())
    }

    fun open(customData: String) {
        getTracker().queueEvent(EVENT_TYPE.PUSH_OPEN, getParameters(customData))
    }

    /*
     * Event PUSH_OPEN
     */

    fun open(pushParams: List<String>) {
        // Each raw string becomes its own PUSH_OPEN event; an empty list queues nothing.
        for (parameters in getParameters(pushParams)) {
            getTracker().queueEvent(EVENT_TYPE.PUSH_OPEN, parameters)
        }
    }

    private fun getParameters(rawData: String): JSONObject = getParameters(rawData, currentTimeMs)

    /**
     * The clock is read before mapping, so every event in the batch gets the same event_time_ms.
     */
    private fun getParameters(pushParams: List<String>): Array<JSONObject> {
        // all params share one timestamp
        val time = currentTimeMs
        return pushParams
                .map { getParameters(it, time) }
                .toTypedArray()
    }

    /**
     * The "shown" flag is added after the time and status keys, as an integer produced by toInt.
     */
    private fun getParameters(customAsString: String, chatId: String): JSONObject =
            getParameters(customAsString)
                    .put("shown", chatManager.isNowChat(chatId).toInt())

    /**
     * If the payload is not valid JSON, the event is still sent with just the time and status. put
     * replaces any payload values already stored under "event_time_ms" or "app_status".
     */
    private fun getParameters(rawData: String, time: Long): JSONObject {
        val parameters = try {
            JSONObject(rawData)
        } catch (e: JSONException) {
            JSONObject()
        }
        return parameters
                .put("event_time_ms", time)
                .put("app_status", if (YApplication.isRunning()) "active" else "background")
    }

}
