/*
 * Service events for the payment type flow: a request to reload, and a confirmed phone number.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class PaymentTypeServiceEvent: ServiceEvent {

    class Reload: PaymentTypeServiceEvent()

    class ConfirmedPhone(val phone: String): PaymentTypeServiceEvent()

}
