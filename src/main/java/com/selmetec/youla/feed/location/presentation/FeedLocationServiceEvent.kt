/*
 * Defines the events the view-model side posts outward; ShowLocationDialog carries everything
 * createLocationDialog needs to open the chooser, including the radius bubbles and the starting
 * location.
 */
package com.selmetec.youla.feed.location.presentation

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class FeedLocationServiceEvent : ServiceEvent {

    @Suppress("DEPRECATION")
    class ShowLocationDialog(
        val title: String,
        val applyLocationButtonText: String,
        val selectableBubbleItems: List<SelectableBubbleItem>,
        val extendedLocation: ExtendedLocation,
        val showSearchCounter: Boolean
    ) : FeedLocationServiceEvent()
}
