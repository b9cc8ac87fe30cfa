/*
 * User actions that the choose-location screen reports, from setup (plain, or with a nested
 * config) to the clear, apply and suggestion clicks. The suggestion row view holders emit
 * AddNewLocationSuggestionClick and AutoCompleteItemClick into their shared processor. Each event
 * is a class, not an object, so every emission is a distinct instance compared by identity.
 */
package com.selmetec.youla.choose_location.presentation.event

import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.presentation.events.UIEvent

sealed interface ChooseLocationUiEvent : UIEvent {
    class Init : ChooseLocationUiEvent
    class InitNested(val config: ChooseLocationConfig) : ChooseLocationUiEvent
    class ClearAddressClick : ChooseLocationUiEvent
    class ClickApplyButton : ChooseLocationUiEvent
    class AddNewLocationSuggestionClick : ChooseLocationUiEvent
    class AutoCompleteItemClick(val prediction: Prediction) : ChooseLocationUiEvent

    class NewInputLocation(val resultLocation: ExtendedLocation) : ChooseLocationUiEvent
}
