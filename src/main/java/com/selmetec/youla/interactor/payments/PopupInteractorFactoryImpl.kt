/*
 * Resolves a payment-type string to the PopupInteractor of the vas, limits or packets flow. Each
 * interactor is obtained lazily through its Provider.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.domain.interactors.PopupInteractor
import com.selmetec.youla.domain.interactors.PopupInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class PopupInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val packetsFlowInteractor: Provider<PacketsFlowInteractor>
) : PopupInteractorFactory {

    /**
     * Unregistered types, such as "payment_type_tariff", throw IllegalArgumentException instead of
     * returning a default.
     */
    override fun get(type: String): PopupInteractor =
        when (type) {
            "payment_type_vas" -> vasFlowInteractor.get()
            "payment_type_limits" -> limitsFlowInteractor.get()
            "payment_type_packets" -> packetsFlowInteractor.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
}
