/*
 * Maps a payment type string to the view-model events delegate for that payment flow. The factory
 * holds one injected Provider per flow and calls get() only on the provider matching the requested
 * key, so the other flows are never resolved. Callers must pass one of the four registered keys,
 * and anything else fails at once.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory
import com.selmetec.youla.tariff.domain.interactors.PaymentEventDelegateImpl
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.presentation.delegate.VMEventsDelegate

import javax.inject.Inject
import javax.inject.Provider

class PaymentsEventsDelegateFactoryImpl @Inject constructor(
    private val vasFlowInteractorProvider: Provider<VasFlowInteractor>,
    private val limitsFlowInteractorProvider: Provider<LimitsFlowInteractor>,
    private val tariffFlowInteractorProvider: Provider<TariffFlowInteractor>,
    private val eventsDelegateProvider: Provider<PaymentEventDelegateImpl>
) : PaymentsEventsDelegateFactory {
    /**
     * Any unregistered key, including an empty string, throws IllegalArgumentException instead of
     * returning a default delegate.
     */
    override fun get(type: String): VMEventsDelegate =
        when (type) {
            "payment_type_vas" -> vasFlowInteractorProvider.get()
            "payment_type_list" -> eventsDelegateProvider.get()
            "payment_type_limits" -> limitsFlowInteractorProvider.get()
            "payment_type_tariff" -> tariffFlowInteractorProvider.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
}
