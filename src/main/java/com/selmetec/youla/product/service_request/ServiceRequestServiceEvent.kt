/*
 * Service events of the service request screen; ShowErrorDialog carries the title, message and
 * whether a tariff button appears.
 */
package com.selmetec.youla.product.service_request

import com.selmetec.youla.models.ServiceEvent

sealed class ServiceRequestServiceEvent : ServiceEvent {

    class ShowErrorDialog(
        val title: String,
        val message: String,
        val withTariffButton: Boolean,
    ) : ServiceRequestServiceEvent()
}
