/*
 * Adapter list item for a banner with an icon, given as a drawable id and as a URL, plus a title
 * and a description.
 */
package com.selmetec.youla.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

data class VasBannerItem(
    @DrawableRes val iconResId: Int = 0,
    val iconUrl: String,
    val title: String,
    val description: String
) : AdapterItem {
    /**
     * Any two banners count as the same item whatever their fields, so a changed banner diffs as a
     * content update.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasBannerItem
    /**
     * Data-class equality compares all four fields.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
