/*
 * Picks the web-view payment interactor for a payment type string, taking each of the four flow
 * interactors from its injected Provider only when that type is asked for. An unknown type makes
 * the call throw.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class WebViewPaymentInteractorFactoryImpl @Inject constructor(
        private val vasFlowInteractor: Provider<VasFlowInteractor>,
        private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
        private val packetsFlowInteractor: Provider<PacketsFlowInteractor>,
        private val tariffFlowInteractor: Provider<TariffFlowInteractor>
) : WebViewPaymentInteractorFactory {

    /**
     * Compares exact, case-sensitive strings. For example, "payment_type_vas" returns the VAS flow
     * interactor, while "payment_type_VAS" or an empty string throws IllegalArgumentException.
     */
    override fun get(type: String): WebViewPaymentInteractor {
        return when (type) {
            "payment_type_packets" -> packetsFlowInteractor.get()
            "payment_type_vas" -> vasFlowInteractor.get()
            "payment_type_limits" -> limitsFlowInteractor.get()
            "payment_type_tariff" -> tariffFlowInteractor.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
    }
}
