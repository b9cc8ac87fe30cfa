/*
 * Adapter delegate for StoreProductImageItem rows: it matches by runtime type only, inflating
 * store_page_block_image_product and handing the shared processor and image loader to each new
 * StoreProductImageViewHolder.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductImageItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreProductImageViewHolder
import org.reactivestreams.Processor

class StoreProductImageDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val cardConfig: CarouselCardConfig,
        private val imageLoader: ImageLoader
) : YListDelegate<StoreProductImageItem, StoreProductImageViewHolder>() {

    /**
     * The list and position are not consulted, so any StoreProductImageItem anywhere in the list
     * goes to this delegate.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is StoreProductImageItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreProductImageViewHolder =
            StoreProductImageViewHolder(
                    parent.inflate(R.layout.store_page_block_image_product, false),
                    processor,
                    imageLoader
            ).apply {
                // The card width is read from the config once, when the holder is created, and is
                // not reapplied when a recycled holder is bound again.
                changeCardWidth(cardConfig.cardWidth)
            }
}
