/*
 * Resolves a payment-type string to the CallMeInteractor that handles that flow. Four types are
 * supported, and "payment_type_list" is served by the dedicated CallMeInteractorImpl rather than
 * by a flow interactor. Each target is reached through a Provider and obtained only when its type
 * is requested.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractor
import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractorFactory
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.CallMeInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class CallMeInteractorFactoryImpl @Inject constructor(
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val callMeInteractor: Provider<CallMeInteractorImpl>,
    private val packetsFlowInteractor: Provider<PacketsFlowInteractor>,
    private val tariffFlowInteractor: Provider<TariffFlowInteractor>
) : CallMeInteractorFactory {

    /**
     * For example, "payment_type_limits" returns limitsFlowInteractor.get(). "payment_type_vas"
     * has no branch here and throws IllegalArgumentException, as does any other unlisted or
     * differently cased string.
     */
    override fun get(type: String): CallMeInteractor =
        when (type) {
            "payment_type_list" -> callMeInteractor.get()
            "payment_type_limits" -> limitsFlowInteractor.get()
            "payment_type_packets" -> packetsFlowInteractor.get()
            "payment_type_tariff" -> tariffFlowInteractor.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
}
