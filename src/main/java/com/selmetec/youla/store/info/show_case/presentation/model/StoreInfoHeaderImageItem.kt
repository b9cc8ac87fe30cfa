/*
 * A single carousel image URL, which is an element of StoreHeaderItem.images.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StoreInfoHeaderImageItem(
        val imageUrl: String
) : AdapterItem {
    /**
     * Not a data class, so equality here is identity.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
