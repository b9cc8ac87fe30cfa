/*
 * One feature page, identified by slug; its content is unchanged only when the slug and the full
 * nested item list are equal.
 */
package com.selmetec.youla.tariff.tariff_features.model

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffFeaturePageItem(
    val featureSlug: String = "",
    val items: List<AdapterItem>
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffFeaturePageItem && featureSlug == item.featureSlug

    override fun contentsTheSame(item: AdapterItem): Boolean = item == this
}
