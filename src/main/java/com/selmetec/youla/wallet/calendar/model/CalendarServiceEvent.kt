/*
 * One-shot events the calendar view model posts: scroll the list to a position, or hand a result
 * bundle back.
 */
package com.selmetec.youla.wallet.calendar.model

import android.os.Bundle

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class CalendarServiceEvent : ServiceEvent {
    class ScrollTo(val position: Int) : CalendarServiceEvent()
    class SetFragmentResult(val bundle: Bundle) : CalendarServiceEvent()
}
