/*
 * Service events for the filter screen: a progress change, showing or hiding the footer button
 * with a search-counter flag, and smooth scrolling to a list position.
 */
package com.selmetec.youla.filters.presentation.model

import com.selmetec.youla.models.ServiceEvent

sealed class FilterServiceEvent : ServiceEvent {
	class ProgressChanged : FilterServiceEvent()
	class ShowFooterButton(
		val searchCounterEnabled: Boolean
	) : FilterServiceEvent()

	class HideFooterButton(
		val searchCounterEnabled: Boolean
	) : FilterServiceEvent()

	class SmoothScroll(
		val position: Int
	) : FilterServiceEvent()
}
