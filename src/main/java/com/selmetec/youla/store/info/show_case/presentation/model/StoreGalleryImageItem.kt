/*
 * Adapter row model for one gallery image, tagged with the id of its block.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class StoreGalleryImageItem(
    val imageUrl: String,
    val id: String = "",
    val blockId: String
) : AdapterItem {

    /**
     * Data-class equality compares imageUrl, id and blockId.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Returns true for any item, even one of another type, so only contentsTheSame tells two
     * entries apart.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun toString(): String {
        return "StoreGalleryImageItem(imageUrl=$imageUrl, id=$id, blockId=$blockId)"
    }
}
