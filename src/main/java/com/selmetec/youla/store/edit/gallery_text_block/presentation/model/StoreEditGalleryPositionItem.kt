/*
 * Holds a single list row that carries the chosen gallery side, the title and the preview image.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.model

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.data.models.blocks.GalleryPosition

data class StoreEditGalleryPositionItem(
    val position: GalleryPosition = GalleryPosition.LEFT,
    val title: String,
    val imageUrl: FeatureImage?
) : AdapterItem {

    /**
     * Any two position items count as the same row, so the list holds at most one, and a change
     * shows up as a content change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoreEditGalleryPositionItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Relies on data-class equality over position, title and imageUrl.
        return item is StoreEditGalleryPositionItem && item == this
    }
}
