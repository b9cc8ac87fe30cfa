/*
 * Adapter item holding one title; any two title items count as the same item, and their contents
 * match only when titles are equal.
 */
package com.selmetec.youla.store.common.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditTitleItem(val title: String) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreEditTitleItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreEditTitleItem && title == item.title
}
