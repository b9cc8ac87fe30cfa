/*
 * Row model holding one piece of multi-offer text for the list adapter.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffMultiOfferItem(
    val text: CharSequence
) : AdapterItem {

    /**
     * Any two multi-offer rows count as the same row.
     */
    override fun itemsTheSame(item: AdapterItem) = item is TariffMultiOfferItem

    override fun contentsTheSame(item: AdapterItem) = this == item
}
