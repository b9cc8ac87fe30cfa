/*
 * Builds analytics events for the calls settings screen and hands them to the tracker methods
 * inherited from BaseAnalytics. Each event starts from a category and subcategory, then gets an
 * action (show or click) and an element name. The screen and settings events carry a JSON values
 * object and go through queueYTrackerEvent. The alert event has no values and goes through
 * sendYTrackerEvent.
 */
package com.selmetec.youla.callssettings

import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.messenger.providers.MessengerCallsSettingsAnalyticsProvider
import com.selmetec.youla.models.analytics.SourceScreen
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class CallsSettingsAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder,
    locale: Locale
): BaseAnalytics(analyticsHolder), MessengerCallsSettingsAnalyticsProvider {

    private val CATEGORY_CALL_SETTING = "call_setting"
    private val CATEGORY_CALL = "call"

    private val SUBCATEGORY_CALL_SETTING_SCREEN = "call_setting_screen"
    private val SUBCATEGORY_CALL_ERROR_TIME = "call_error_time"

    private val ELEMENT_SCREEN = "screen"
    private val ELEMENT_BUTTON = "button"
    private val ELEMENT_ALERT = "alert"

    private val VALUE_SWITCH_CALL_PERMISSION = "switch_call_permission"
    private val VALUE_SWITCH_SYSTEM_CALL = "switch_system_call"
    private val VALUE_SWITCH_P2P_CALL = "switch_p2p_call"
    private val VALUE_START_TIME = "start_time"
    private val VALUE_FINISH_TIME = "finish_time"

    private val ENABLE = "enable"
    private val DISABLE = "disable"

    /**
     * Shared formatter that prints hour and minute plus a zone offset; callsSettingsChanged sets
     * its time zone on every use, so that zone stays on it between calls.
     */
    private val dateFormat = SimpleDateFormat("HH:mm (ZZZZZ)", locale)



    fun callsSettingsScreenShow(sourceScreen: SourceScreen) {
        val pojo = element(
            actionShow(createYTrackerEvent(CATEGORY_CALL_SETTING, SUBCATEGORY_CALL_SETTING_SCREEN)),
            ELEMENT_SCREEN
        )
        // Records which screen opened settings, keyed by the inherited EVENT_SOURCE_SCREEN name.
        val screenPojo = JSONObject()
            .put(EVENT_SOURCE_SCREEN, sourceScreen.label)
        queueYTrackerEvent(pojo.values(screenPojo))
    }

    @Throws(JSONException::class)
    fun callsSettingsChanged(changed: CallsSettings, timezone: TimeZone) {
        // Must come before formatting the start and finish times. For example, with a UTC+3 zone,
        // an instant at 06:00 UTC prints as 09:00 with a +3 offset.
        dateFormat.timeZone = timezone
        val pojo = element(
            actionClick(createYTrackerEvent(CATEGORY_CALL_SETTING, SUBCATEGORY_CALL_SETTING_SCREEN)),
            ELEMENT_BUTTON
        )
        // Each switch state becomes "enable" or "disable", and the call window is sent as
        // formatted local times.
        val values = JSONObject()
            .put(VALUE_SWITCH_CALL_PERMISSION, changed.anyCallEnabled.toAnalyticsString())
            .put(VALUE_SWITCH_SYSTEM_CALL, changed.systemCallEnabled.toAnalyticsString())
            .put(VALUE_SWITCH_P2P_CALL, changed.p2pCallEnabled.toAnalyticsString())
            .put(VALUE_START_TIME, dateFormat.format(changed.callEnabledFrom))
            .put(VALUE_FINISH_TIME, dateFormat.format(changed.callEnabledTo))
        queueYTrackerEvent(pojo.values(values))
    }

    /**
     * Uses the call category rather than the settings one, and has no values object.
     */
    override fun callsSettingsAlertShow() {
        val pojo = element(
            actionShow(createYTrackerEvent(CATEGORY_CALL, SUBCATEGORY_CALL_ERROR_TIME)),
            ELEMENT_ALERT
        )
        sendYTrackerEvent(pojo)
    }

    private fun Boolean.toAnalyticsString() = if (this) ENABLE else DISABLE
}
