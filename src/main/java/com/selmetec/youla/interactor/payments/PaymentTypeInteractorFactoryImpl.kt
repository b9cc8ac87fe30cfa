/*
 * Resolves a payment-type string to the PaymentTypeInteractor for the vas, limits or packets flow.
 * Each interactor is injected as a Provider and obtained only when its type is requested.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class PaymentTypeInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val packetsFlowInteractor: Provider<PacketsFlowInteractor>
) : PaymentTypeInteractorFactory {

    /**
     * Exact string match only: "payment_type_packets" yields packetsFlowInteractor.get(), while
     * "payment_type_tariff" or any unknown value throws IllegalArgumentException.
     */
    override fun get(type: String): PaymentTypeInteractor =
        when (type) {
            "payment_type_vas" -> vasFlowInteractor.get()
            "payment_type_limits" -> limitsFlowInteractor.get()
            "payment_type_packets" -> packetsFlowInteractor.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
}
