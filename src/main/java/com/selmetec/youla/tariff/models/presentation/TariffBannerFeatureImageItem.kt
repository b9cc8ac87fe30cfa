/*
 * A list item showing a service's image from a drawable resource; any two such items count as the
 * same item, and their contents are equal when both hold the same resource id.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Элемент с изображением для услуги
 */
class TariffBannerFeatureImageItem(
    @DrawableRes val imageRes: Int
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffBannerFeatureImageItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is TariffBannerFeatureImageItem && imageRes == item.imageRes
}
