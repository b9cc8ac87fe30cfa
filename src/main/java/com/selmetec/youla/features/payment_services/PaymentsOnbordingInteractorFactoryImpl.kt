/*
 * Returns the OnbordingInteractor for a payment type key. It chooses between the list onboarding
 * implementation and the tariff or limits flow interactors, each obtained through its Provider
 * only on request.
 */
package com.selmetec.youla.features.payment_services

import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractor
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import javax.inject.Inject
import javax.inject.Provider

class PaymentsOnbordingInteractorFactoryImpl @Inject constructor(
    private val onbodringInteractor: Provider<OnbordingInteractorImpl>,
    private val tariffFlowInteractor: Provider<TariffFlowInteractor>,
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>
) : OnbordingInteractorFactory {

    /**
     * There is no VAS branch, so "payment_type_vas" throws IllegalArgumentException. Callers must
     * pass the list, tariff or limits key.
     */
    override fun get(type: String): OnbordingInteractor = when (type) {
        "payment_type_list" -> onbodringInteractor.get()
        "payment_type_tariff" -> tariffFlowInteractor.get()
        "payment_type_limits" -> limitsFlowInteractor.get()
        else -> throw IllegalArgumentException("this type $type is not registered")
    }
}
