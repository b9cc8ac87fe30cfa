/*
 * Single tariff row list item with an icon, title, value and disabled flag, compared by data-class
 * equality that includes meta.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class TariffPackRowItem(
    val iconUrl: String,
    val title: String,
    val value: String,
    val isDisable: Boolean,
    override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffPackRowItem && item.stableId == stableId
    }

    /**
     * Every row reports -1, so itemsTheSame pairs any two rows and only contentsTheSame tells them
     * apart.
     */
    override val stableId: Long
        get() = -1

    override fun shouldCompareContents(): Boolean {
        return true
    }
}
