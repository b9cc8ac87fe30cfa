/*
 * Screen events that either switch price-field focus by isFullPrice or show an error dialog with a
 * title, a message, a close flag and a tariff-button flag.
 */
package com.selmetec.youla.service_request.domain

import com.selmetec.youla.models.ServiceEvent

sealed class ServiceRequestServiceEvent : ServiceEvent {
    class ChangeFocus(val isFullPrice: Boolean) : ServiceRequestServiceEvent()
    class ShowErrorDialog(
        val title: String,
        val message: String,
        val needClose: Boolean,
        val withTariffButton: Boolean
    ) : ServiceRequestServiceEvent()
}
