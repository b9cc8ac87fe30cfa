/*
 * Wraps the new TariffSegmentControlItem as a change payload, tagged by default with
 * PAYLOAD_TARIFF_SEGMENT_CONTROL.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffSegmentControlItem

data class TariffSegmentControlPayload(val item: TariffSegmentControlItem, override val id: Int = PAYLOAD_TARIFF_SEGMENT_CONTROL) : Payload
