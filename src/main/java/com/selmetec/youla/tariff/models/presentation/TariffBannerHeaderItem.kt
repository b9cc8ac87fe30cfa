/*
 * Holds the state of a banner header that switches between an expanded and a collapsed look.
 * Getters derive the background from the expansion state, and tell whether a link or a toggle list
 * should be shown.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * @param isExpanded whether the banner is shown expanded or collapsed
 */
data class TariffBannerHeaderItem(
    val isExpanded: Boolean = false,
    val title: String = "",
    val description: String = "",
    val detailedText: String = "",
    val detailedLink: String = "",
    val toggleText: String = "",
    val toggleItems: List<AdapterItem> = emptyList(),
    @DrawableRes val expandBackgroundRes: Int = R.drawable.tariff_banner_shape_tr_8_gradient_misty_rose_to_magnolia,
    @DrawableRes val collapseBackgroundRes: Int = R.drawable.tariff_banner_rounded_8_gradient_background,
    override val meta: TariffActionBtnItemMeta.Actions,
) : AdapterItem {

    /**
     * Computed on each read, so a copy with isExpanded flipped switches between the two drawables
     * with no extra state.
     */
    val backgroundRes
        get() = if (isExpanded) {
            expandBackgroundRes
        } else {
            collapseBackgroundRes
        }

    val expandedItemsCount
        get() = toggleItems.size

    val hasLink
        get() = detailedLink.isNotBlank()

    /**
     * Needs both a non-blank toggle label and at least one item; items with a blank label still
     * give false.
     */
    val hasToggleItems
        get() = toggleText.isNotBlank() && toggleItems.isNotEmpty()

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffBannerHeaderItem
    }

    /** Only the expansion state and the title are compared as contents. */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is TariffBannerHeaderItem && isExpanded == item.isExpanded && title == item.title
    }
}
