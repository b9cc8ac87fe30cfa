/*
 * Turns push notification lifecycle callbacks into analytics events, each passed to
 * queueYTrackerEvent with its own EventType. Payloads are re-parsed from their string form, so the
 * caller's JSONObject is not modified by put. Each event built through toEventJsonAt gets
 * event_time_ms and an app_status taken from ActivityTracker. Cancel, display fail, load fail,
 * receive and validate fail also add a shown flag from PushAnalyticsParamsProvider, keyed on the
 * payload's chat_id.
 */
package com.selmetec.youla.base.push.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract.EventType
import com.selmetec.youla.base.utils.ktx.toInt
import com.selmetec.youla.presentation.lifecycle.ActivityTracker

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

class PushAnalyticsImpl @Inject constructor(
    private val paramsProvider: PushAnalyticsParamsProvider,
    analyticsTracker: AnalyticsTracker,
    private val activityTracker: ActivityTracker
) : BaseAnalytics(analyticsTracker),
        PushAnalytics {
    /**
     * This object is shared. receiveFail sends it as is, while accept only uses its string form,
     * so put calls never touch it.
     */
    private val emptyData = JSONObject()
    private val defaultChatId = "-"

    private fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    private fun toEventJson(rawData: String): JSONObject {
        val time = currentTime()
        return toEventJsonAt(rawData, time)
    }

    private fun toEventJsonAt(rawData: String, time: Long): JSONObject {
        // Malformed input is logged and replaced by an empty object, so the event still goes out
        // carrying only the time and the app status.
        val jsonObject = try {
            JSONObject(rawData)
        } catch (e: Exception) {
            Timber.e(e)
            null
        } ?: JSONObject()

        val appStatus = if (activityTracker.hasForegroundActivity) "active" else "background"

        return jsonObject
            .put("event_time_ms", time)
            .put("app_status", appStatus)
    }

    /**
     * Callers pass "-" when the payload has no chat_id, and isNowChat receives that value
     * unchanged.
     */
    private fun toChatEventJson(customAsString: String, chatId: String): JSONObject {
        return toEventJson(customAsString)
            .put("shown", paramsProvider.isNowChat(chatId).toInt())
    }

    /**
     * The clock is read once, so every event in a batch shares one event_time_ms; for example,
     * three params yield three objects with the same timestamp.
     */
    private fun toEventJsonArray(pushParams: List<String>): Array<JSONObject> {
        val time = currentTime()
        return Array(pushParams.size) { toEventJsonAt(pushParams[it], time) }
    }

    override fun accept(payload: Map<String, String>) {
        // Uses the payload's custom entry, or an empty object when that key is absent.
        val data = payload.get("custom")?.let(::JSONObject) ?: emptyData
        queueYTrackerEvent(EventType.PUSH_ACCEPT, toEventJson(data.toString()))
    }

    override fun cancel(customData: JSONObject) {
        queueYTrackerEvent(EventType.PUSH_CANCEL, toChatEventJson(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    override fun displayFail(customData: JSONObject) {
        queueYTrackerEvent(EventType.PUSH_DISPLAY_FAIL, toChatEventJson(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    /**
     * The JSONObject overloads of display, load and validate success delegate to the string forms,
     * so unlike the failure stages they carry no shown flag.
     */
    override fun displaySuccess(customData: JSONObject) = displaySuccess(customData.toString())

    override fun loadFail(customData: JSONObject) {
        queueYTrackerEvent(EventType.PUSH_LOAD_FAIL, toChatEventJson(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    override fun loadSuccess(customData: JSONObject) = loadSuccess(customData.toString())

    override fun open(customData: String) = queueYTrackerEvent(EventType.PUSH_OPEN, toEventJson(customData))

    override fun receiveFail() = queueYTrackerEvent(EventType.PUSH_RECEIVE_FAIL, emptyData)

    override fun receiveSuccess(customData: JSONObject) {
        queueYTrackerEvent(EventType.PUSH_RECEIVE, toChatEventJson(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    override fun validateFail(customData: JSONObject) {
        queueYTrackerEvent(EventType.PUSH_VALIDATE_FAIL, toChatEventJson(customData.toString(), customData.optString("chat_id", defaultChatId)))
    }

    override fun validateSuccess(customData: JSONObject) {
        (validateSuccess(customData.toString()))
    }

    override fun displaySuccess(customData: String) = queueYTrackerEvent(EventType.PUSH_DISPLAY, toEventJson(customData))

    override fun loadSuccess(customData: String) = queueYTrackerEvent(EventType.PUSH_LOAD, toEventJson(customData))

    override fun open(pushParams: List<String>) {
        // Queues one PUSH_OPEN event per entry, in list order; an empty list queues nothing.
        toEventJsonArray(pushParams).forEach { json -> queueYTrackerEvent(EventType.PUSH_OPEN, json) }
    }

    override fun validateSuccess(customData: String) {
        queueYTrackerEvent(EventType.PUSH_VALIDATE, toEventJson(customData))
    }
}
