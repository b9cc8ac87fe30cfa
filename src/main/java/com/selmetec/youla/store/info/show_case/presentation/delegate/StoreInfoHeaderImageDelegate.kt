/*
 * Lets a delegating list adapter show the store header's images. It accepts only header image
 * items and builds their view holders from the same layout as gallery images, with the shared
 * event processor and image loader.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreInfoHeaderImageItem
import com.selmetec.youla.store.info.show_case.presentation.view_holder.StoreInfoHeaderImageViewHolder
import org.reactivestreams.Processor

class StoreInfoHeaderImageDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<StoreInfoHeaderImageItem, StoreInfoHeaderImageViewHolder>() {

    /**
     * Matching depends only on the item's type, so header and gallery items never compete for the
     * same delegate.
     */
    override fun isForViewType(
        item      : AdapterItem,
        items     : List<AdapterItem>,
        position  : Int
    ): Boolean = item is StoreInfoHeaderImageItem

    /**
     * The view is inflated unattached, and the parent adds it later. The processor passed here is
     * the same one the gallery delegate uses.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoreInfoHeaderImageViewHolder = StoreInfoHeaderImageViewHolder(
        parent.inflate(R.layout.store_info_image, false),
        processor,
        imageLoader
    )
}
