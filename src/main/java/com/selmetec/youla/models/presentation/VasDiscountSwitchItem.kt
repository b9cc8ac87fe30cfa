/*
 * Holds the state of a discount switch row: its texts, checked and bonus flags, a subtitle colour
 * resource, an error flag and its meta.
 */
package com.selmetec.youla.models.presentation

import androidx.annotation.ColorRes
import com.selmetec.youla.presentation.model.AdapterItem

data class VasDiscountSwitchItem(
    val title: String,
    val subTitle: String,
    val isChecked: Boolean = false,
    val isBonusEnabled: Boolean = false,
    @ColorRes val subtitleTextColor: Int,
    val hasError: Boolean,
    override val meta: VasDiscountSwitchMeta
) : AdapterItem {

    /**
     * Any two switch items count as the same item, whatever their fields.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasDiscountSwitchItem

    /**
     * Always false, so contents never compare equal, even when every field matches.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = false
}
