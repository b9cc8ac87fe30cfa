/*
 * Defines the closed set of user-interface events the delivery flow reacts to. Each event is both
 * a DeliveryFlowAction and a UIEvent, so the same object can be sent as a UI event and handled as
 * a flow action. Button presses are grouped under Click, while field edits and the results of
 * choosing an address or a point sit directly under the root.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.UIEvent

sealed class DeliveryFlowUiAction : DeliveryFlowAction(), UIEvent {

    sealed class Click : DeliveryFlowUiAction() {
        class TextValue(val key: String) : Click()
        class SelectCourierType(val type: DeliveryServiceType) : Click()
        /**
         * Click subclasses without fields are plain classes rather than objects, so every press
         * creates a new instance and two instances compare equal only by reference.
         */
        class Address : Click()
        class Offer : Click()
        class ChooseAddress : Click()
        class ConfirmExitEditAddress : Click()
        class CancelExitEditAddress : Click()
        class CancelEditAddress : Click()
        class RetryConfirmation : Click()
        class Pay : Click()
        class Back : Click()
    }

    class EditFieldFocusChanged(val key: String) : DeliveryFlowUiAction()
    class EditFieldValueChanged(val key: String, val value: String) : DeliveryFlowUiAction()
    class OpenAddress(val choosenLocation: ExtendedLocation?) : DeliveryFlowUiAction()
    class OpenConfirmation(val choosenPoint : DeliveryPoint?) : DeliveryFlowUiAction()
    class ChooseDeliveryPointResult(val chosenPoint: DeliveryPoint) : DeliveryFlowUiAction()
    class ChooseLocationCanceled() : DeliveryFlowUiAction()
}
