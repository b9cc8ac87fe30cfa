/*
 * Records each stage of a push notification (receive, display, load, open, accept, cancel,
 * validate) as a tracker event of the matching EVENT_TYPE. Most payloads are parsed from the
 * push's custom JSON and stamped with the event time and whether an activity is in the foreground.
 * Receive, cancel and the display, load and validate failures also get a "shown" flag from
 * ChatManager. JSONObject overloads turn their input into a string and reuse the string path.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.lifecycle.ActivityTracker
import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.utils.ktx.toInt
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class PushAnalyticsImpl @Inject constructor(
        private val chatManager: ChatManager,
        analyticsHolder: AnalyticsHolder,
        private val activityTracker: ActivityTracker
) : BaseAnalytics(analyticsHolder), PushAnalytics {

    private fun nowMillis(): Long =
            System.currentTimeMillis()

    /**
     * Unparsable input is logged and replaced by an empty object, so the event is still sent with
     * only time and app status. The puts add to the parsed object and return it.
     */
    private fun enrichPushData(rawData: String, time: Long): JSONObject {
        val json = try {
            JSONObject(rawData)
        } catch (e: Exception) {
            Timber.e(e)
            null
        } ?: JSONObject()
        return json
                .put("event_time_ms", time)
                .put("app_status", if (activityTracker.hasForegroundActivity) "active" else "background")
    }

    private fun enrichWithNow(rawData: String) =
        enrichPushData(rawData, nowMillis())

    /**
     * Adds "shown" as an int from isNowChat(chatId) on top of the time-stamped payload. Callers
     * pass "-" when the push has no chat_id.
     */
    private fun withShownStatus(customAsString: String, chatId: String): JSONObject {
        return (enrichWithNow(customAsString)
                .put("shown", chatManager.isNowChat(chatId).toInt()))
    }

    /**
     * All items share one timestamp taken before the loop, so a batch of opened pushes reports the
     * same event_time_ms.
     */
    private fun enrichPushDataList(pushParams: List<String>): Array<JSONObject> {
        val time = nowMillis()
        return Array(pushParams.size) { enrichPushData(pushParams[it], time) }
    }

    override fun receiveSuccess(customData: JSONObject) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_RECEIVE,
                withShownStatus(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    override fun receiveFail() {
        // The failure carries no push data: the empty object is sent with no time or app status
        // added.
        return tracker.queueEvent(
            EVENT_TYPE.PUSH_RECEIVE_FAIL,
            emptyCustomData
        )
    }

    override fun displaySuccess(customData: JSONObject) {
        return displaySuccess(customData.toString())
    }

    override fun displaySuccess(customData: String) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_DISPLAY,
                enrichWithNow(customData))
    }

    override fun displayFail(customData: JSONObject) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_DISPLAY_FAIL,
                withShownStatus(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    override fun loadSuccess(customData: JSONObject) {
        return loadSuccess(customData.toString())
    }

    override fun loadSuccess(customData: String) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_LOAD,
                enrichWithNow(customData))
    }

    override fun loadFail(customData: JSONObject) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_LOAD_FAIL,
                withShownStatus(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    override fun open(customData: String) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_OPEN,
                enrichWithNow(customData))
    }

    /**
     * Queues one PUSH_OPEN per string, in list order; an empty list queues nothing.
     */
    override fun open(pushParams: List<String>) {
        enrichPushDataList(pushParams).forEach {
            tracker.queueEvent(EVENT_TYPE.PUSH_OPEN, it)
        }
    }

    override fun accept(payload: Map<String, String>) {
        // Only the "custom" entry of the payload is tracked. When it is missing, the empty object
        // is used, which enrichPushData turns into a payload holding just time and app status.
        val json = payload["custom"]?.let { JSONObject(it) } ?: emptyCustomData
        return tracker.queueEvent(EVENT_TYPE.PUSH_ACCEPT,
                enrichWithNow(json.toString()))
    }

    override fun cancel(customData: JSONObject) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_CANCEL,
                withShownStatus(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    override fun validateSuccess(customData: JSONObject) {
        return validateSuccess(customData.toString())
    }

    override fun validateSuccess(customData: String) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_VALIDATE,
                enrichWithNow(customData))
    }

    override fun validateFail(customData: JSONObject) {
        return tracker.queueEvent(EVENT_TYPE.PUSH_VALIDATE_FAIL,
                withShownStatus(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    private val emptyCustomData = JSONObject()
    /**
     * "-" stands in for a missing chat_id when asking ChatManager whether that chat is open.
     */
    private val defaultChatId = "-"
}
