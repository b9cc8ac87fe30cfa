/*
 * Navigation events for the choose-location flow: one opens the add-location screen seeded with a
 * starting location, and the other finishes the activity with the chosen result.
 */
package com.selmetec.youla.choose_location.presentation.event

import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.RouteEvent

sealed interface ChooseLocationRouteEvent : RouteEvent {

    class ShowAddLocationFragment(val initLocation: ExtendedLocation) : ChooseLocationRouteEvent

    class FinishWithActivityResult(val chooseLocationResult: ChooseLocationResult) : ChooseLocationRouteEvent
}
