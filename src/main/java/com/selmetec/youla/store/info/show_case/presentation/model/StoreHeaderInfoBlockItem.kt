/*
 * Adapter model for one header info block, with title and subtitle text, a click flag, an optional
 * title icon and a meta type.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

class StoreHeaderInfoBlockItem(
    val title: String,
    val subtitle: String,
    val isClickable: Boolean,
    @DrawableRes val titleIcon: Int = -1,
    override val meta: StoreHeaderInfoBlockItemMeta
) : AdapterItem {

    /**
     * This is not a data class, so == is reference equality here: two separately built blocks with
     * equal fields report different contents.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreHeaderInfoBlockItem && this == item

    /**
     * Matches any header info block, whatever its title or meta type.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreHeaderInfoBlockItem
}
