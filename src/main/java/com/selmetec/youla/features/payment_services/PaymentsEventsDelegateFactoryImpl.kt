/*
 * Chooses the VMEventsDelegate for a payment type key, so the flow interactors and the separate
 * list delegate all act as event delegates under one interface. Each is reached through a Provider
 * and fetched only when its key is requested.
 */
package com.selmetec.youla.features.payment_services

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.tariff.domain.interactors.PaymentEventDelegateImpl
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import javax.inject.Inject
import javax.inject.Provider

class PaymentsEventsDelegateFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val tariffFlowInteractor: Provider<TariffFlowInteractor>,
    private val eventsDelegateImpl: Provider<PaymentEventDelegateImpl>
) : PaymentsEventsDelegateFactory {

    /**
     * Covers four keys: vas, list, limits and tariff. An unregistered key, such as a misspelt one,
     * throws IllegalArgumentException with the key in its message.
     */
    override fun get(type: String): VMEventsDelegate = when (type) {
        "payment_type_vas" -> vasFlowInteractor.get()
        "payment_type_list"   -> eventsDelegateImpl.get()
        "payment_type_limits" -> limitsFlowInteractor.get()
        "payment_type_tariff" -> tariffFlowInteractor.get()
        else -> throw IllegalArgumentException("this type $type is not registered")
    }
}
