/*
 * Adapter item for a block with only an id and a message to show. Items match by id, but their
 * contents match by message alone, so id plays no part there.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StoreUnknownBlockItem(
    val id: String,
    val message: String
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is StoreUnknownBlockItem && message == item.message
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoreUnknownBlockItem && id == item.id
    }
}
