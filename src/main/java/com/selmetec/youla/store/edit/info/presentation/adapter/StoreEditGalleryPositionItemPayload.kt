/*
 * Holds both the old and the new gallery position item as one change payload, with a default id of
 * 337. Keeping both items lets a handler compare the earlier and the updated state.
 */
package com.selmetec.youla.store.edit.info.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.edit.gallery_text_block.presentation.model.StoreEditGalleryPositionItem

data class StoreEditGalleryPositionItemPayload(
    val oldItem: StoreEditGalleryPositionItem,
    val newItem: StoreEditGalleryPositionItem,
    override val id: Int = 337
) : Payload
