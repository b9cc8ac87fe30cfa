/*
 * Supplies the PopupInteractor for a payment type key from the VAS, limits or tariff flow
 * interactor, resolving only the matching Provider each time get is called.
 */
package com.selmetec.youla.features.payment_services

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractor
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import javax.inject.Inject
import javax.inject.Provider

class PopupInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractor: Provider<VasFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val tariffFlowInteractor: Provider<TariffFlowInteractor>
) : PopupInteractorFactory {

    /**
     * The list key is not handled here and ends in IllegalArgumentException, like any other
     * unregistered key. The three accepted keys must match exactly.
     */
    override fun get(type: String): PopupInteractor = when (type) {
        "payment_type_vas" -> vasFlowInteractor.get()
        "payment_type_limits"  -> limitsFlowInteractor.get()
        "payment_type_tariff"  -> tariffFlowInteractor.get()
        else                   -> throw IllegalArgumentException("this type $type is not registered")
    }
}
