/*
 * Events from the calls settings screen: the three call toggles, taps on the from time, the to
 * time and the timezone, and a picked time.
 */
package com.selmetec.youla.callssettings

import com.selmetec.youla.adapters.UIEvent

sealed class CallsSettingsUIEvent : UIEvent {
    class AllSettingsCheckChanged(val checked: Boolean) : CallsSettingsUIEvent()
    class SystemSettingsCheckChanged(val checked: Boolean) : CallsSettingsUIEvent()
    class P2pSettingsCheckChanged(val checked: Boolean) : CallsSettingsUIEvent()
    class DateFromClick : CallsSettingsUIEvent()
    class DateToClick : CallsSettingsUIEvent()
    class ChangeTimezoneClick: CallsSettingsUIEvent()
    /**
     * Carries only the hour and minute, with nothing saying whether the from or the to time was
     * picked.
     */
    class DatePicked(val hourOfDay: Int, val minute: Int) : CallsSettingsUIEvent()
}
