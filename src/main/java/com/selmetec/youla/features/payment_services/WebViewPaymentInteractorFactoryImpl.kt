/*
 * Maps a payment type key to the WebViewPaymentInteractor for that flow. The list key gets a
 * dedicated implementation, while the VAS, limits and tariff keys reuse their flow interactors.
 * Every candidate is a Provider, fetched only in its own branch.
 */
package com.selmetec.youla.features.payment_services

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.PayWebViewInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import javax.inject.Inject
import javax.inject.Provider

class WebViewPaymentInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val tariffFlowInteractor: Provider<TariffFlowInteractor>,
    private val webViewInteractor: Provider<PayWebViewInteractorImpl>
) : WebViewPaymentInteractorFactory {

    /**
     * All four keys used across these factories are accepted. Any other value throws
     * IllegalArgumentException naming it.
     */
    override fun get(type: String): WebViewPaymentInteractor = when (type) {
        "payment_type_vas" -> vasFlowInteractor.get()
        "payment_type_list"   -> webViewInteractor.get()
        "payment_type_limits" -> limitsFlowInteractor.get()
        "payment_type_tariff" -> tariffFlowInteractor.get()
        else -> throw IllegalArgumentException("this type $type is not registered")
    }
}
