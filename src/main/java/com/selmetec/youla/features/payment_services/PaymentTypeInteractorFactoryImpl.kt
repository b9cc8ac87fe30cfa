/*
 * Resolves the PaymentTypeInteractor for a payment type key from the VAS, limits and tariff flow
 * interactors. Each sits behind a Provider, so this factory never fetches the flows it does not
 * return.
 */
package com.selmetec.youla.features.payment_services

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import javax.inject.Inject
import javax.inject.Provider

class PaymentTypeInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val tariffFlowInteractor: Provider<TariffFlowInteractor>
) : PaymentTypeInteractorFactory {

    /**
     * Matching is exact and case-sensitive. "payment_type_list", which other factories here
     * accept, has no branch and throws IllegalArgumentException.
     */
    override fun get(type: String): PaymentTypeInteractor = when (type) {
        "payment_type_vas" -> vasFlowInteractor.get()
        "payment_type_limits"  -> limitsFlowInteractor.get()
        "payment_type_tariff"  -> tariffFlowInteractor.get()
        else                   -> throw IllegalArgumentException("this type $type is not registered")
    }
}
