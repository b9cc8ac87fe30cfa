/*
 * Event asking the screen to open a time picker at the given hour and minute.
 */
package com.selmetec.youla.callssettings

import com.selmetec.youla.models.ServiceEvent

sealed class CallsSettingsServiceEvents : ServiceEvent {
    class ShowTimePicker(val hourOfDay: Int, val minute: Int) : CallsSettingsServiceEvents()
}
