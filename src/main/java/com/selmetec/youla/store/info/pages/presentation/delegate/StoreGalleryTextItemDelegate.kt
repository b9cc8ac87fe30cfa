/*
 * Adapter delegate that takes StoreGalleryTextBlockItem entries and creates
 * StoreGalleryTextBlockViewHolder instances from the store_page_block_gallery_text layout. The
 * holder receives the event processor and the image loader when it is created, so any image
 * loading and click reporting it performs uses the dependencies given to this delegate. No item
 * data is bound here.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreGalleryTextBlockItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreGalleryTextBlockViewHolder
import org.reactivestreams.Processor

class StoreGalleryTextItemDelegate(private val processor: Processor<UIEvent, UIEvent>,
                                   private val imageLoader: ImageLoader)
    : YListDelegate<StoreGalleryTextBlockItem, StoreGalleryTextBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is StoreGalleryTextBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreGalleryTextBlockViewHolder {

        return StoreGalleryTextBlockViewHolder(
            parent.inflate(R.layout.store_page_block_gallery_text, false),
            processor,
            imageLoader
        )
    }
}
