/*
 * A list item with a service's description text and a link to more information; any two such items
 * count as the same item, and their contents are equal only when both text and link match.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Текст описания услуги и ссылка для расширенной информации
 */
class TariffBannerFeatureAboutItem(
    val text: String,
    val link: String
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffBannerFeatureAboutItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is TariffBannerFeatureAboutItem && text == item.text && link == item.link
}
