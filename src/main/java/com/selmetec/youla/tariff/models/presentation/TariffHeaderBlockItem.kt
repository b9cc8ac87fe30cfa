/*
 * Carries the data for one header block in an adapter list: a title, an optional status with its
 * colour resource, a text style, and an icon given as a URL or as an optional drawable resource.
 * Only title has no default value.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffHeaderBlockItem(
    val title: String,
    val status: String = "",
    val iconUrl: String = "",
    @ColorRes
    val statusColorRes: Int = R.color.text_secondary,
    val isInactive: Boolean = false,
    val textStyle: TextStyle = TextStyle.TITLE_2,
    @DrawableRes
    val iconResId: Int? = null,
    override val meta: AdapterItemMeta = TariffPackItemMeta.Empty()
): AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Data-class equality compares every constructor property, meta included.
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Any header counts as the same item as any other, whatever its title.
        return item is TariffHeaderBlockItem
    }
}
