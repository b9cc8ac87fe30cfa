/*
 * One plan name in a page's plans block; equal names mean the same item and, with no other field,
 * the same content.
 */
package com.selmetec.youla.tariff.tariff_features.model

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffFeatureIncludingPlanItem(
    val planName: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffFeatureIncludingPlanItem && item.planName == planName

    override fun contentsTheSame(item: AdapterItem): Boolean = equals(item)
}
