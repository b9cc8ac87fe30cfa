/*
 * Sealed set of service events for the filter screen; only SmoothScroll and ShowResetFilter carry
 * data.
 */
package com.selmetec.youla.filters.presentation

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.utils.getDpToPx

sealed class FilterServiceEvent : ServiceEvent {
    class ProgressChanged : FilterServiceEvent()
    class SmoothScroll protected constructor() : FilterServiceEvent() {
        var position: Int = 0
            private set
    }
    /**
     * The default padding is 47 dp, converted to pixels by getDpToPx when the event is created.
     */
    class ShowResetFilter(val rvBottomPadding: Int = 47.getDpToPx()) : FilterServiceEvent()
    class HideResetFilter : FilterServiceEvent()
}
