/*
 * Maps a payment type string to a DeploymentInteractor. Only "payment_type_tariff" is recognized,
 * and each call asks the provider for a TariffFlowInteractor. Any other type throws
 * IllegalArgumentException.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.di.scope.payments.ChargedServicesScope

import javax.inject.Inject
import javax.inject.Provider

@ChargedServicesScope
class DeploymentInteractorFactory @Inject constructor(
    private val tariffFlowInteractorProvider: Provider<TariffFlowInteractor>
) {
    fun get(type: String): DeploymentInteractor = when(type) {
        "payment_type_tariff" -> tariffFlowInteractorProvider.get()
        else -> throw IllegalArgumentException("this type $type is not registered")
    }
}
