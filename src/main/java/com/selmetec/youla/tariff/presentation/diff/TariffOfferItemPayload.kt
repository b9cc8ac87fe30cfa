/*
 * Wraps the new TariffOffertItem as a change payload, tagged by default with PAYLOAD_TARIFF_OFFER.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffOffertItem

data class TariffOfferItemPayload(val item: TariffOffertItem, override val id: Int = PAYLOAD_TARIFF_OFFER) : Payload
