/*
 * Display data for a fast filter entry with an optional secondary button, its icon, clickability
 * and start margin, plus whether the baloon area takes clicks. Identity comes only from id, and
 * content equality from all data-class fields.
 */
package com.selmetec.youla.impl.internal.domain.model

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.filters.api.data.model.FilterID
import com.selmetec.youla.presentation.model.AdapterItem

data class FastFilterAdapterItem(
    val id: FilterID,
    @DrawableRes val icon: Int? = null,
    @DrawableRes val buttonIcon: Int? = null,
    val baloonClickable: Boolean,
    val buttonClickable: Boolean,
    val buttonStartMargin: Int,
    val text: String,
    val resources: Res
) : AdapterItem, FastFilterItem {
    override val filterId: FilterID
        get() = id

    /**
     * A different item class never matches, even with an equal id.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FastFilterAdapterItem && item.id == id

    /**
     * Includes resources, so a tint change alone counts as changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    data class Res(
        @ColorInt val imageTint: Int? = null,
        @DrawableRes val background: Int,
        @ColorRes val titleTextColor: Int,
        @ColorInt val buttonTint: Int? = null
    ) {
        /**
         * Each tint list stays null when its color is absent, so views can skip tinting.
         */
        val imageTintList = imageTint?.let { ColorStateList.valueOf(it) }
        val buttonTintLint = buttonTint?.let { ColorStateList.valueOf(it) }
    }
}
