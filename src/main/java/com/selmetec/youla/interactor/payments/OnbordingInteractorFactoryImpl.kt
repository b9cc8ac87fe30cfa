/*
 * Resolves a payment-type string to the OnbordingInteractor. Only two types are recognised: the
 * list type maps to OnbordingInteractorImpl and the tariff type maps to the tariff flow.
 */
package com.selmetec.youla.interactor.payments

import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractor
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor

import javax.inject.Inject
import javax.inject.Provider

class OnbordingInteractorFactoryImpl @Inject constructor(
    private val onbodringInteractor: Provider<OnbordingInteractorImpl>,
    private val tariffFlowInteractor: Provider<TariffFlowInteractor>
) : OnbordingInteractorFactory {

    /**
     * Any other value, including "payment_type_vas", throws IllegalArgumentException.
     */
    override fun get(type: String): OnbordingInteractor =
        when (type) {
            "payment_type_list" -> onbodringInteractor.get()
            "payment_type_tariff" -> tariffFlowInteractor.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
}
