/*
 * Sealed hierarchy of user actions on the service request screen, split into text edits (three
 * price inputs and a message) and clicks, so a `when` over it can be exhaustive.
 */
package com.selmetec.youla.service_request.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class ServiceRequestUiEvent : UIEvent {

    sealed class Edit : ServiceRequestUiEvent() {

        sealed class Price : Edit() {

            class Full(
                val text: String
            ) : Price()

            class From(
                val text: String
            ) : Price()

            class To(
                val text: String
            ) : Price()
        }

        class Message(
            val text: String
        ) : Edit()
    }

    sealed class Click : ServiceRequestUiEvent() {
        /**
         * Plain classes, not objects, with no fields, so two instances are never equal; match them
         * with `is`.
         */
        class Price : Click()

        class Send : Click()

        class Tariff(
            val needClose  : Boolean
        ) : Click()

        class CloseDialog(
                val needClose : Boolean
        ): Click()
    }
}
