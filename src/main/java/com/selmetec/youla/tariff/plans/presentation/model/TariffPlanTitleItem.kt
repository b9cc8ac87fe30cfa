/*
 * Title row for an adapter list.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffPlanTitleItem(
    val title: String
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Any two title rows match, so a new title updates in place.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffPlanTitleItem
}
