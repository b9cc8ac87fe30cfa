/*
 * Feature row holding a slug, a title, a background drawable and its nested adapter items, with
 * identity keyed by slug.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import androidx.annotation.DrawableRes

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffPlanFeatureItem(
    val slug: String,
    val title: String,
    @DrawableRes val backgroundResId: Int,
    val items: List<AdapterItem>
) : AdapterItem {
    override val meta: AdapterItemMeta
        get() = super.meta

    /**
     * Only the slug decides identity, so a new title or a new item list is treated as an update to
     * the same row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffPlanFeatureItem && item.slug == this.slug

    /**
     * Equality compares the items list element by element, so any change in a nested cell changes
     * this row.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item == this
}
