/*
 * Wraps the new TariffPackSwitchBlockItem as a change payload, tagged by default with
 * PAYLOAD_TARIFF_SWITCH_BLOCK.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchBlockItem

data class TariffSwitchBlockPayload(val item: TariffPackSwitchBlockItem, override val id: Int = PAYLOAD_TARIFF_SWITCH_BLOCK) : Payload
