/*
 * Resolves a GeoTypesInteractor by payment type. "payment_type_tariff" returns the single injected
 * TariffFlowInteractor, unlike the provider-based deployment factory, and any other type throws.
 */
package com.selmetec.youla.tariff.domain.interactors

import javax.inject.Inject

class GeoTypesInteractorFactory @Inject constructor(
    private val tariffFlowInteractor: TariffFlowInteractor
) {
    fun get(type: String): GeoTypesInteractor = when(type) {
        "payment_type_tariff" -> tariffFlowInteractor
        else -> throw IllegalArgumentException("this type $type is not registered")
    }
}
