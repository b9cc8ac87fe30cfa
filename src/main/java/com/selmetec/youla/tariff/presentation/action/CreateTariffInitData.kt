/*
 * Input for launching the create-tariff screen, read by the contract's createIntent.
 */
package com.selmetec.youla.tariff.presentation.action

class CreateTariffInitData(
    val isTranslucent: Boolean
)
