/*
 * Block of the plans that include a feature; any two blocks count as one item.
 */
package com.selmetec.youla.tariff.tariff_features.model

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffFeatureIncludingPlansItem(
    val plans: List<TariffFeatureIncludingPlanItem>
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffFeatureIncludingPlansItem

    /**
     * Plan lists are not compared here.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is TariffFeatureIncludingPlansItem
}
