/*
 * Describes one additional-service row: an id, an icon, a title, and either a text value with its
 * colour or a value icon. It also holds a separator flag and top and bottom corner radii, which
 * default to 8dp converted to pixels.
 */
package com.selmetec.youla.additional_services.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getDpToPxF
import com.selmetec.youla.presentation.model.AdapterItem

data class RowItem(
    val id: String,
    @DrawableRes val iconResId: Int,
    val title: CharSequence,
    val value: String? = null,
    @ColorRes val valueTextColor: Int = R.color.text_primary,
    @DrawableRes val valueIconResId: Int? = null,
    val showSeparator: Boolean = false,
    val topCorner: Float = 8.getDpToPxF(),
    val bottomCorner: Float = 8.getDpToPxF()
) : AdapterItem {

    /**
     * Diffing treats two rows as the same entry when both are RowItem with an equal id, so a row
     * keeps its identity while its content changes.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is RowItem && item.id == id

    /**
     * Content comparison uses data-class equality over every field, so a new value, colour or
     * corner marks the row as changed.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
