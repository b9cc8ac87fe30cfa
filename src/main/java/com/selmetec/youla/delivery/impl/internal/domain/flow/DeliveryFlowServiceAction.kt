/*
 * Declares one-off service events: error and validation messages, a loading indicator and the
 * confirmation prompt for cancelling address editing. The reducer leaves the state unchanged for
 * them.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import com.selmetec.youla.presentation.events.ServiceEvent

internal sealed class DeliveryFlowServiceAction : DeliveryFlowAction(), ServiceEvent {
    class ShowError(val throwable: Throwable) : DeliveryFlowServiceAction()
    class ShowValidationError(val text: String): DeliveryFlowServiceAction()
    class ShowValidationAddressError(): DeliveryFlowServiceAction()
    /**
     * show toggles the indicator as an event, whereas DeliveryFlowSideAction.Loading changes
     * isLoading in the state.
     */
    class Loading(val show: Boolean) : DeliveryFlowServiceAction()
    class ShowConfirmationCancelEditAddress() : DeliveryFlowServiceAction()
}
