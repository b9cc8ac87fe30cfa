/*
 * Wraps the new TariffRadioRowItem as a change payload, tagged by default with
 * PAYLOAD_TARIFF_RADIO_ROW.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffRadioRowItem

data class TariffRadioRowPayload(val item: TariffRadioRowItem, override val id: Int = PAYLOAD_TARIFF_RADIO_ROW) : Payload
