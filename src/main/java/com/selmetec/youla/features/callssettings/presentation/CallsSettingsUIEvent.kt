/*
 * Actions the user can take on the calls settings screen, modelled as UIEvent subclasses: taps on
 * the two time bounds and the timezone, a picked time, and three switches.
 */
package com.selmetec.youla.features.callssettings.presentation

import com.selmetec.youla.presentation.events.UIEvent

sealed class CallsSettingsUIEvent : UIEvent {

    class DateFromClick : CallsSettingsUIEvent()
    class DateToClick : CallsSettingsUIEvent()
    class ChangeTimezoneClick : CallsSettingsUIEvent()
    /**
     * Carries only an hour of day and a minute, with no date part.
     */
    class DatePicked(val hourOfDay: Int, val minute: Int) : CallsSettingsUIEvent()

    class P2pSettingsCheckChanged(val checked: Boolean) : CallsSettingsUIEvent()
    class SystemSettingsCheckChanged(val checked: Boolean) : CallsSettingsUIEvent()
    class AllSettingsCheckChanged(val checked: Boolean) : CallsSettingsUIEvent()
}
