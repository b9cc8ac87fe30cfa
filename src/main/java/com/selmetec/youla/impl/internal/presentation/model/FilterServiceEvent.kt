/*
 * Defines service events for the filter screen: hiding or showing the footer button with a search
 * counter flag, a progress change signal, and smooth scrolling to a list position.
 */
package com.selmetec.youla.impl.internal.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class FilterServiceEvent : ServiceEvent {

    class HideFooterButton(val searchCounterEnabled: Boolean) : FilterServiceEvent()

    class ShowFooterButton(val searchCounterEnabled: Boolean) : FilterServiceEvent()

    class ProgressChanged : FilterServiceEvent()

    class SmoothScroll(val position: Int) : FilterServiceEvent()

}
