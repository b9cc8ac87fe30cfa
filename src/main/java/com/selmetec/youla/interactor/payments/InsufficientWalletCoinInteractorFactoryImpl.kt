/*
 * Picks the insufficient-coin interactor for a payment type string, returning the VAS, limits or
 * packets flow interactor from the matching injected provider.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.InsufficientWalletCoinInteractor
import com.selmetec.youla.domain.interactors.InsufficientWalletCoinInteractorFactory
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class InsufficientWalletCoinInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val packetsFlowInteractor: Provider<PacketsFlowInteractor>
) : InsufficientWalletCoinInteractorFactory {
    /**
     * Each call goes through Provider.get, so whether instances are shared depends on the provider
     * bindings. Any string other than the three listed throws IllegalArgumentException naming the
     * type.
     */
    override fun get(type: String): InsufficientWalletCoinInteractor = when(type) {
        "payment_type_vas" -> vasFlowInteractor.get()
        "payment_type_limits" -> limitsFlowInteractor.get()
        "payment_type_packets" -> packetsFlowInteractor.get()
        else -> throw IllegalArgumentException("this type $type is not registered")
    }
}
