/*
 * Switchable tariff option row with enabled and checked flags, price texts, a description and
 * opacity.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

class TariffOptionItem(
    val isEnable: Boolean = true,
    val isChecked: Boolean = false,
    val title: String = "",
    val price: String = "",
    val oldPrice: String = "",
    val description: String = "",
    val opacity: Float = 1f,
    override val meta: TariffPackSwitchOptionItemMeta
) : AdapterItem {

    /**
     * Rows match when both carry the same option slug in their meta feature data.
     */
    override fun itemsTheSame(item: AdapterItem) =
        item is TariffOptionItem
            && item.meta.featureData.optionSlug == meta.featureData.optionSlug

    /**
     * This is a plain class without its own equals, so == compares identity and any freshly built
     * instance reports changed contents.
     */
    override fun contentsTheSame(item: AdapterItem) = this == item
}
