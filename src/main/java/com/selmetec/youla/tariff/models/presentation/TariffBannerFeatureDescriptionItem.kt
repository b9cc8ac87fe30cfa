/*
 * A list item showing one description of a service; any two such items count as the same item, and
 * their contents are equal when their description strings are equal.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Элемент с описанием для услуги
 */
class TariffBannerFeatureDescriptionItem(
    val description: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffBannerFeatureDescriptionItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is TariffBannerFeatureDescriptionItem && description == item.description
}
