/*
 * Wraps the new TariffPackRowItem as a change payload, tagged by default with
 * PAYLOAD_TARIFF_PACK_ROW.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem

data class TariffPackRowPayload(val item: TariffPackRowItem, override val id: Int = PAYLOAD_TARIFF_PACK_ROW) : Payload
