/*
 * Describes a contact heading row for a list adapter: two rows count as the same item when their
 * ids match, and as unchanged only when every field matches.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class StoreContactTitleItem(
    val id: String,
    val title: String,
    val description: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreContactTitleItem
            && id == item.id

    override fun contentsTheSame(item: AdapterItem): Boolean = item is StoreContactTitleItem
            && this == item
}
