/*
 * Lists the service request screen's user events, split into clicks and text edits, with price
 * edits for the full value and each range bound.
 */
package com.selmetec.youla.features.service_request.presentation

import com.selmetec.youla.presentation.events.UIEvent

sealed class ServiceRequestUiEvent : UIEvent {

    sealed class Click : ServiceRequestUiEvent() {
        /**
         * Send and Price are plain classes without fields, so two instances never compare equal.
         */
        class Send : Click()
        class Tariff(val needClose: Boolean) : Click()
        class Price : Click()
        class CloseDialog(val needClose: Boolean) : Click()
    }

    sealed class Edit : ServiceRequestUiEvent() {
        class Message(val text: String) : Edit()

        sealed class Price : Edit() {
            class Full(val text: String) : Price()
            class From(val text: String) : Price()
            class To(val text: String) : Price()
        }
    }
}
