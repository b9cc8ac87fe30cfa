/*
 * Wraps the new TariffPackBlockItem as a change payload, tagged by default with
 * PAYLOAD_TARIFF_BLOCK.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem

data class TariffBlockPayload(val item: TariffPackBlockItem, override val id: Int = PAYLOAD_TARIFF_BLOCK) : Payload
