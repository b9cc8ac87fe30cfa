/*
 * Picks the ChangePhoneInteractor for a payment type key, fetching the VAS or limits flow
 * interactor from its Provider only when that key is asked for.
 */
package com.selmetec.youla.features.payment_services

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractor
import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractorFactory
import javax.inject.Inject
import javax.inject.Provider

class ChangePhoneInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>
) : ChangePhoneInteractorFactory {

    /**
     * Keys are matched exactly, so "payment_type_tariff" or "payment_type_list" throws
     * IllegalArgumentException naming the unknown type.
     */
    override fun get(type: String): ChangePhoneInteractor = when (type) {
        "payment_type_vas" -> vasFlowInteractor.get()
        "payment_type_limits" -> limitsFlowInteractor.get()
        else -> throw IllegalArgumentException("this type $type is not registered")
    }
}
