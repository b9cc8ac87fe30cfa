/*
 * Resolves a payment type string to the wallet payment-services interactor for that flow, taking
 * it from an injected Provider only when it is requested. Only the vas, limits and tariff keys are
 * registered here, so unlike PaymentsEventsDelegateFactoryImpl, "payment_type_list" is rejected.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractor
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class WalletPaymentServicesInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractorProvider: Provider<VasFlowInteractor>,
    private val limitsFlowInteractorProvider: Provider<LimitsFlowInteractor>,
    private val tariffFlowInteractorProvider: Provider<TariffFlowInteractor>
) : WalletPaymentServicesInteractorFactory {

    override fun get(type: String): WalletPaymentServicesInteractor {
        // Unregistered keys throw IllegalArgumentException, so callers must only pass one of the
        // three keys below.
        return when (type) {
            "payment_type_vas" -> vasFlowInteractorProvider.get()
            "payment_type_limits" -> limitsFlowInteractorProvider.get()
            "payment_type_tariff" -> tariffFlowInteractorProvider.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
    }

}
