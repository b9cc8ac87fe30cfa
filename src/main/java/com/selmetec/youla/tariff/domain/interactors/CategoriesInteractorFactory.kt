/*
 * Resolves a CategoriesInteractor from a type string. Only "payment_type_tariff" is registered and
 * returns the injected TariffFlowInteractor. Any other string throws IllegalArgumentException.
 */
package com.selmetec.youla.tariff.domain.interactors

import javax.inject.Inject

class CategoriesInteractorFactory @Inject constructor(
    private val tariffFlowInteractor: TariffFlowInteractor,
) {
    fun get(type: String): CategoriesInteractor = when (type) {
        "payment_type_tariff" -> {
            tariffFlowInteractor
        }
        else -> throw IllegalArgumentException("this type $type is not registered")
    }
}
