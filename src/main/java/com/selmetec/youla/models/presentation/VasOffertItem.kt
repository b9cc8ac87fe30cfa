/*
 * Bundles placeholder texts and three string pairs for links into one list item. Its identity
 * checks treat every instance as the same single fixed entry.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

/**
* Параметры экрана выбора способа оплаты
*/
data class VasOffertItem(
        val placeholderOffert: String,
        val placeholderMyTarget: String,
        val linkOfferMyTargetRules: Pair<String, String>,
        val linkRules: Pair<String, String>,
        val linkMyTarget: Pair<String, String>,
        override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {
    override val stableId: Long get() = -1L
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    /**
     * Returns true for any item passed in, even one of another type, so identity never tells
     * instances apart.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true
    override fun shouldCompareContents() = false
}
