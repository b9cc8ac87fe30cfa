/*
 * Outcome of the create-tariff screen, as built by CreateTariffActivityResultContract.
 */
package com.selmetec.youla.tariff.presentation.action

class CreateTariffActivityResult(
    val isSuccess: Boolean,
    val isDefer: Boolean
)
