/*
 * Lets a delegating list adapter show gallery images. It accepts only gallery image items and
 * builds their view holders from the shared image layout, passing in the event processor and image
 * loader.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreGalleryImageItem
import com.selmetec.youla.store.info.show_case.presentation.view_holder.StoreGalleryImageViewHolder
import org.reactivestreams.Processor

class StoreGalleryImageDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<StoreGalleryImageItem, StoreGalleryImageViewHolder>() {

    /**
     * Only the item's runtime type decides the match. The list and position are ignored.
     */
    override fun isForViewType(
        item      : AdapterItem,
        items     : List<AdapterItem>,
        position  : Int
    ): Boolean = item is StoreGalleryImageItem

    /**
     * The view is inflated without attaching it to the parent. The same layout is used by the
     * header-image delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoreGalleryImageViewHolder = StoreGalleryImageViewHolder(
        parent.inflate(R.layout.store_info_image, false),
        processor,
        imageLoader
    )
}
