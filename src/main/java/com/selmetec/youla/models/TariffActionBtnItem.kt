/*
 * An adapter item for a tariff action button; its stableId is always NO_STABLE_ID, so its type
 * alone identifies it.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class TariffActionBtnItem(
    val actionBtnTitle: String,
    override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {

    override val stableId: Long get() = NO_STABLE_ID
    override fun shouldCompareContents(): Boolean = false
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    /**
     * Any two TariffActionBtnItems count as the same item because they share NO_STABLE_ID.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffActionBtnItem && item.stableId == stableId
}
