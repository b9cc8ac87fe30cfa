/*
 * Resolves a payment-type string to the AnalyticsInteractor of the matching payment flow. Each of
 * the four flow interactors is injected as a Provider, so one is obtained only when its type is
 * asked for. Whether repeated calls share an instance depends on how that provider is scoped.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class AnalyticsInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val packetsFlowInteractor: Provider<PacketsFlowInteractor>,
    private val tariffFlowInteractor: Provider<TariffFlowInteractor>
): AnalyticsInteractorFactory {

    /**
     * Matching uses exact, case-sensitive string equality: "payment_type_tariff" returns the
     * tariff flow interactor, while "payment_type_list" or any unlisted string throws
     * IllegalArgumentException, so a newly added flow needs its own branch.
     */
    override fun get(type: String): AnalyticsInteractor =
        when (type) {
            "payment_type_vas" -> vasFlowInteractor.get()
            "payment_type_limits" -> limitsFlowInteractor.get()
            "payment_type_packets" -> packetsFlowInteractor.get()
            "payment_type_tariff" -> tariffFlowInteractor.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
}
