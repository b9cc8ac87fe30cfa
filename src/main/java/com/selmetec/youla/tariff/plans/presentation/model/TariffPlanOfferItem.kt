/*
 * Offer row, holding display text and a url.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffPlanOfferItem(
    val text: CharSequence,
    val url: String,
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Any offer row matches any other, so a changed offer diffs as an update.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffPlanOfferItem
}
