/*
 * One-off UI events for the form: a focus change tied to the isFullPrice choice, and an error
 * dialog with a title, a message, and needClose and withTariffButton flags.
 */
package com.selmetec.youla.features.service_request.domain

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class ServiceRequestServiceEvent : ServiceEvent {

    class ChangeFocus(val isFullPrice: Boolean) : ServiceRequestServiceEvent()

    class ShowErrorDialog(
        val title: String,
        val message: String,
        val needClose: Boolean,
        val withTariffButton: Boolean,
    ) : ServiceRequestServiceEvent()
}
