/*
 * Display data for one toggleable fast filter entry in a list adapter. The adapter tells items
 * apart by id alone and compares contents by full data-class equality, so flipping checked gives
 * the same item with changed contents.
 */
package com.selmetec.youla.impl.internal.domain.model

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.filters.api.data.model.FilterID
import com.selmetec.youla.presentation.model.AdapterItem

data class CheckableFastFilterAdapterItem(
    val id: FilterID,
    @DrawableRes val icon: Int? = null,
    val text: String,
    val checked: Boolean,
    val bordered: Boolean = false,
    val resources: Res
) : AdapterItem, FastFilterItem {
    override val filterId: FilterID
        get() = id

    /**
     * A different item class never matches, even with an equal id.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is CheckableFastFilterAdapterItem && item.id == id

    /**
     * Equality covers every constructor field, nested Res included.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    data class Res(
        @ColorInt val imageTint: Int? = null,
        @DrawableRes val background: Int,
        @ColorRes val titleTextColor: Int,
        @ColorInt val thumbTint: Int,
        @ColorInt val trackTint: Int
    ) {
        /**
         * Tint lists are built once per Res; a null imageTint gives a null list, while thumb and
         * track tints are always wrapped.
         */
        val imageTintList = imageTint?.let { ColorStateList.valueOf(it) }
        val thumbTintList = ColorStateList.valueOf(thumbTint)
        val trackTintList = ColorStateList.valueOf(trackTint)
    }
}
