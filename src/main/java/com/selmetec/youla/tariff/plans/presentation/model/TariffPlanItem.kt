/*
 * One tariff plan row for an adapter list, with its text, state flags and action.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

data class TariffPlanItem(
    val id: String,
    val title: String,
    val description: String,
    val isActive: Boolean,
    val isSelected: Boolean,
    val isDefer: Boolean,
    val action: TariffActionEntity.ActionType,
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Same id means same row, so a flag change only updates its contents.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffPlanItem && item.id == id
}
