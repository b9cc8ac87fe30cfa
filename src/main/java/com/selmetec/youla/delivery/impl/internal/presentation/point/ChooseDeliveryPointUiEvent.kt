/*
 * Sealed set of UI events for the delivery-point screen; only Retry carries data, an id string, so
 * a `when` over them can be exhaustive.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import com.selmetec.youla.presentation.events.BaseUiEvent

sealed class ChooseDeliveryPointUiEvent : BaseUiEvent() {

    class Retry(val id: String) : ChooseDeliveryPointUiEvent()

    class ChoosePreviewedPoint : ChooseDeliveryPointUiEvent()

    class DistrictSearchClick : ChooseDeliveryPointUiEvent()

    class PreviewedPointDismissed : ChooseDeliveryPointUiEvent()
}
