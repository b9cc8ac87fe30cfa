/*
 * Reports three calls-settings analytics events: an error-time alert shown, the settings screen
 * shown with its source screen, and the settings that were saved. Each event is built by wrapping
 * createYTrackerEvent in the action and element helpers, and values then attaches a JSON payload.
 * The alert event goes through sendYTrackerEvent, while the other two use queueYTrackerEvent. One
 * formatter field is shared, and callsSettingsChanged resets its time zone on every call.
 */
package com.selmetec.youla.features.callssettings.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.messenger.providers.MessengerCallsSettingsAnalyticsProvider
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class CallsSettingsAnalytics @Inject constructor(
        analyticsHolder: AnalyticsTracker,
        locale: Locale
) : BaseAnalytics(analyticsHolder), MessengerCallsSettingsAnalyticsProvider {

    private val settingEventName = "call_setting"
    private val callCategory = "call"
    private val callSettingsScreenName = "call_setting_screen"
    private val callErrorTimeEvent = "call_error_time"

    private val screenElement = "screen"
    private val buttonElement = "button"
    private val alertElement = "alert"

    private val anyCallKey = "switch_call_permission"
    private val systemCallKey = "switch_system_call"
    private val p2pCallKey = "switch_p2p_call"
    private val startTimeKey = "start_time"
    private val finishTimeKey = "finish_time"

    private val enableValue = "enable"
    private val disableValue = "disable"

    /**
     * Renders hour and minute followed by the zone offset in parentheses. The locale is injected,
     * while each callsSettingsChanged call overwrites the time zone.
     */
    private val timeZoneFormat = SimpleDateFormat("HH:mm (ZZZZZ)", locale)

    /**
     * Maps a switch state to the payload strings: true becomes "enable" and false becomes
     * "disable".
     */
    private fun Boolean.toSwitchValue() : String = if (this) enableValue else disableValue

    override fun callsSettingsAlertShow() {
        sendYTrackerEvent(element(actionShow(createYTrackerEvent(callCategory, callErrorTimeEvent)), alertElement))
    }

    fun callsSettingsChanged(changed: CallsSettings, timezone: TimeZone) {
        // The zone must be set before formatting because the shared formatter keeps whatever zone
        // the previous call left. The from and to times then print as wall-clock time in the
        // caller's zone.
        timeZoneFormat.timeZone = timezone
        queueYTrackerEvent(
                values(
                        element(
                                actionClick(
                                        createYTrackerEvent(settingEventName, callSettingsScreenName)
                                ), buttonElement
                        ),
                        JSONObject()
                                .put(anyCallKey, changed.anyCallEnabled.toSwitchValue())
                                .put(systemCallKey, changed.systemCallEnabled.toSwitchValue())
                                .put(p2pCallKey, changed.p2pCallEnabled.toSwitchValue())
                                .put(startTimeKey, timeZoneFormat.format(changed.callEnabledFrom))
                                .put(finishTimeKey, timeZoneFormat.format(changed.callEnabledTo))
                )
        )
    }

    /**
     * Attaches the source screen's label under EVENT_SOURCE_SCREEN; this event carries no settings
     * data.
     */
    fun callsSettingsScreenShow(sourceScreen: SourceScreen) {
        queueYTrackerEvent(
                values(
                        element(
                                actionShow(
                                        createYTrackerEvent(settingEventName, callSettingsScreenName)
                                ), screenElement
                        ),
                        JSONObject()
                                .put(EVENT_SOURCE_SCREEN, sourceScreen.label)
                )
        )
    }
}
