/*
 * Service events carrying map state: UpdateState holds only a MapView.PartialState, while
 * ReplaceState holds a complete MapView.State.
 */
package com.selmetec.youla.base.map.model.event

import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.presentation.events.ServiceEvent

interface MapServiceEvent : ServiceEvent {
    class UpdateState(val partialState: MapView.PartialState) : MapServiceEvent
    class ReplaceState(val state: MapView.State) : MapServiceEvent
}
