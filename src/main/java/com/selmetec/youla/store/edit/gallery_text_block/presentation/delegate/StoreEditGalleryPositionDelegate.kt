/*
 * Connects StoreEditGalleryPositionItem to its view holder for the adapter. It matches a row only
 * by the item's type and ignores the list and position. It inflates the position layout and passes
 * the injected image loader and the adapter's processor to the holder. Binding happens in the
 * holder, so this class has no state of its own.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.gallery_text_block.presentation.model.StoreEditGalleryPositionItem
import com.selmetec.youla.store.edit.gallery_text_block.presentation.view_holder.StoreEditGalleryPositionViewHolder
import org.reactivestreams.Processor

class StoreEditGalleryPositionDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<StoreEditGalleryPositionItem, StoreEditGalleryPositionViewHolder>() {

    override fun isForViewType(
        item: AdapterItem, items: MutableList<AdapterItem>, position: Int
    ): Boolean {
        // Any StoreEditGalleryPositionItem matches, whatever its position in the list.
        return item is StoreEditGalleryPositionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditGalleryPositionViewHolder {
        // The processor handed over here is where the holder sends its left/right taps.
        return StoreEditGalleryPositionViewHolder(
            imageLoader,
            parent.inflate(R.layout.store_edit_gallery_position_item),
            processor)
    }


}
