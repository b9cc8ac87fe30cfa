/*
 * Defines the UI events that the delivery flow screen sends to DeliveryFlowViewModel: a chosen
 * location, or the location choice being cancelled.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.BaseUiEvent

/**
 * [BaseUiEvent] for [DeliveryFlowViewModel]
 * */
sealed class DeliveryFlowUiEvent : BaseUiEvent() {

    /**
     * Carries the location that was picked, and the view model passes it on to the delivery
     * address screen.
     */
    class ChooseLocationResult(val extendedLocation: ExtendedLocation) : DeliveryFlowUiEvent()

    class ChooseLocationCanceled : DeliveryFlowUiEvent()
}
