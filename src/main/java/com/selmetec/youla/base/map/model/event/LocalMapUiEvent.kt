/*
 * Events the map's owner sends to the map view model to replace or partly update the map state, or
 * save and restore it.
 */
package com.selmetec.youla.base.map.model.event

import android.os.Bundle
import com.selmetec.youla.base.map.MapView

sealed class LocalMapUiEvent : MapUiEvent {

    class ReplaceState(val state: MapView.State) : LocalMapUiEvent()
    class UpdatePartialState(val part: MapView.PartialState) : LocalMapUiEvent()
    class RestoreState(val bundle: Bundle) : LocalMapUiEvent()
    class SaveState(val bundle: Bundle) : LocalMapUiEvent()

}
