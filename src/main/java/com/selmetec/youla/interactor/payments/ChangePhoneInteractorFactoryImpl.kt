/*
 * Resolves a payment-type string to the ChangePhoneInteractor for that flow. Only the vas, limits
 * and packets flows are registered, each reached lazily through a Provider.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.ChangePhoneInteractor
import com.selmetec.youla.domain.interactors.ChangePhoneInteractorFactory
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class ChangePhoneInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val packetsFlowInteractor: Provider<PacketsFlowInteractor>
) : ChangePhoneInteractorFactory {

    /**
     * "payment_type_tariff" and "payment_type_list" are not handled here and throw
     * IllegalArgumentException like any other unknown string.
     */
    override fun get(type: String): ChangePhoneInteractor =
        when (type) {
            "payment_type_vas" -> vasFlowInteractor.get()
            "payment_type_limits" -> limitsFlowInteractor.get()
            "payment_type_packets" -> packetsFlowInteractor.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
}
