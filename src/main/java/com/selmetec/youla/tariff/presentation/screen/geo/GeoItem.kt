/*
 * Immutable model for one geo row; alpha lies from 0 to 1 and textColor is a packed color int.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.selmetec.youla.presentation.model.AdapterItem

data class GeoItem(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    @FloatRange(from = 0.0, to = 1.0) val alpha: Float,
    @ColorInt val textColor: Int,
    val title: String,
    override val meta: GeoItemMeta
) : AdapterItem {
    /**
     * Any two GeoItems count as the same item, so differences show only through contentsTheSame,
     * which compares all six properties, meta included.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is GeoItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }
}
