/*
 * One-off event asking the UI to show a time picker, carrying an hour of day and a minute.
 */
package com.selmetec.youla.features.callssettings.presentation

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class CallsSettingsServiceEvents : ServiceEvent {
    class ShowTimePicker(val hourOfDay: Int, val minute: Int) : CallsSettingsServiceEvents()
}
