/*
 * Marks the single add-address row for diffing: any two such items match, and their contents never
 * differ.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditAddAddressItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreEditAddAddressItem

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
