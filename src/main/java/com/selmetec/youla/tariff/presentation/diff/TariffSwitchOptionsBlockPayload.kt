/*
 * Diff payload carrying a switch-options block item, with an id that defaults to a fixed value.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchOptionsBlockItem

data class TariffSwitchOptionsBlockPayload(
    val item: TariffPackSwitchOptionsBlockItem,
    override val id: Int = 409
) : Payload
