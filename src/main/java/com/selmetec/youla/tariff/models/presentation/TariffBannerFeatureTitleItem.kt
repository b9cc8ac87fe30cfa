/*
 * Adapter row model for a feature title; any two such rows count as the same item, and only a
 * change in title or the new flag counts as changed contents.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

class TariffBannerFeatureTitleItem(
    val title: String,
    val isNew: Boolean,
    @DrawableRes val backgroundRes: Int,
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffBannerFeatureTitleItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // backgroundRes is not compared, so rows differing only in background count as unchanged
        // here.
        return item is TariffBannerFeatureTitleItem && title == item.title && isNew == item.isNew
    }
}
