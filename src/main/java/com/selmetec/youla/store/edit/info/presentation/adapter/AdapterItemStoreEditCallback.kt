/*
 * Picks a change payload for two adapter items when both are of the same store-edit, product or
 * gallery type, so the payload carries the new data. The when branches are checked top to bottom
 * and the first pair that matches decides the payload. Any other pair, including an old and a new
 * item of different types, goes to the superclass callback.
 */
package com.selmetec.youla.store.edit.info.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPayload
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem
import com.selmetec.youla.presentation.adapters.gallery.PortfolioImagePayload
import com.selmetec.youla.presentation.adapters.gallery.Progress
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedItem
import com.selmetec.youla.presentation.adapters.product.payload.ProductListSelectedPayload
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.edit.gallery_text_block.presentation.model.StoreEditGalleryPositionItem
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditAvatarItem
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditInfoTextItem
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditSpecializationItem
import com.selmetec.youla.store.edit.info.presentation.models.StorePhotoGalleryItem

class AdapterItemStoreEditCallback : AdapterItemDiffItemCallback() {

    /**
     * Most branches wrap only newItem, because the payload just needs the latest data. For
     * example, two StoreEditAvatarItem values give a StoreEditAvatarItemPayload holding the new
     * one with its default id.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            oldItem is StorePhotoGalleryItem && newItem is StorePhotoGalleryItem -> StorePortfolioGalleryPayload(
                newItem
            )
            oldItem is StoreEditEditItem && newItem is StoreEditEditItem -> StoreEditEditItemPayload(newItem)
            oldItem is StoreEditAvatarItem && newItem is StoreEditAvatarItem -> StoreEditAvatarItemPayload(newItem)
            oldItem is StoreEditSpecializationItem && newItem is StoreEditSpecializationItem -> StoreEditSpecializationItemPayload(newItem)
            oldItem is StoreEditInfoTextItem && newItem is StoreEditInfoTextItem -> StoreEditInfoTextItemPayload(
                newItem
            )
            // Unlike the other branches, this one keeps both the old and the new item, so the
            // payload holds the position before and after the change.
            oldItem is StoreEditGalleryPositionItem && newItem is StoreEditGalleryPositionItem -> StoreEditGalleryPositionItemPayload(
                oldItem,
                newItem
            )
            oldItem is ProductListSelectedItem && newItem is ProductListSelectedItem -> ProductListSelectedPayload(
                newItem
            )
            oldItem is PhotoGalleryItem && newItem is PhotoGalleryItem -> PhotoGalleryPayload(
                newItem
            )
            // This branch takes the image from the new item and builds Progress from both items'
            // progressInfo, so the payload holds the previous and current progress together.
            oldItem is PhotoGalleryPhotoItem && newItem is PhotoGalleryPhotoItem -> PortfolioImagePayload(
                newItem.image, Progress(oldItem.progressInfo, newItem.progressInfo)
            )
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
