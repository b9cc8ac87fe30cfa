/*
 * Wraps a list of payment-type items as one top-level list item. It has a fixed identity, and its
 * equality covers the whole nested list.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

/**
 * Блок верхнего уровня со списком способов оплаты
 */
data class VasPaymentTypeBlockItem(
        val paymentTypeList: List<AdapterItem>,
        override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {

    override val stableId: Long get() = -1L
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    override fun itemsTheSame(item: AdapterItem): Boolean = true
    /**
     * Returns true here, while VasOffertItem returns false. Data-class equality in contentsTheSame
     * compares paymentTypeList element by element.
     */
    override fun shouldCompareContents() = true

}
