/*
 * Gives the VMEventsDelegate for a payment type string through the index operator.
 */
package com.selmetec.youla.payment_services.domain.interactors

import com.selmetec.youla.presentation.delegate.VMEventsDelegate

interface PaymentsEventsDelegateFactory {
    operator fun get(type: String): VMEventsDelegate
}
