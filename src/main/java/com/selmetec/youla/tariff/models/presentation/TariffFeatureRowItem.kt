/*
 * Carries the display data for one tariff feature row in an adapter list; only badgeBackground and
 * meta have no default value.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffFeatureRowItem(
    val title: String = "",
    val slug: String = "",
    val badge: String = "",
    val badgeBackground: Int,
    val iconUrl: String = "",
    val isNew: Boolean = false,
    val isTrial: Boolean = false,
    @DrawableRes
    val background: Int = R.drawable.ripple_accent_ui_foreground,
    override val meta: AdapterItemMeta,
) : AdapterItem {

    /**
     * Returns false for whitespace-only badge text and for the empty default.
     */
    val hasBadge: Boolean
        get() = badge.isNotBlank()

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Contents match only when every constructor property, meta included, is equal.
        return item is TariffFeatureRowItem && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Any feature row counts as the same item as any other, whatever its slug or title.
        return item is TariffFeatureRowItem
    }
}
