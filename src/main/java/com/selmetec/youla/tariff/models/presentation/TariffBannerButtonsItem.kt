/*
 * A list item for a tariff banner's action button, with an optional toggle button, a background
 * drawable and the meta that says which action the button starts.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Кнопки действия для tariff banners
 */
data class TariffBannerButtonsItem(
    val actionButtonTitle: String = "",
    val toggleButtonTitle: String = "",
    val hasToggle: Boolean,
    @DrawableRes val background: Int = R.drawable.shape_rb8_ui_foreground,
    override val meta: TariffActionBtnItemMeta = TariffActionBtnItemMeta.Empty()
) : AdapterItem {
    /**
     * Any two button items count as the same item, so only contentsTheSame can tell them apart.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffBannerButtonsItem

    /**
     * Uses data class equality over all five properties, and meta is compared by instance, so a
     * newly built meta makes the contents differ.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is TariffBannerButtonsItem && this == item
}
