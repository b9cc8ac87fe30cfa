/*
 * Adapter delegate for StoreProductBlockItem rows: the list picks it by the item's runtime type
 * alone, and for each new row it inflates store_page_block_product and builds a
 * StoreProductBlockViewHolder. Every holder it creates receives the same processor, differ config,
 * card config and image loader it was constructed with. Unlike the image and shimmer delegates, it
 * passes the whole card config to the holder instead of setting a card width afterwards.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductBlockItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreProductBlockViewHolder
import org.reactivestreams.Processor

class StoreProductBlockDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val config: AsyncDifferConfig<AdapterItem>,
        private val cardConfig: CarouselCardConfig,
        private val imageLoader: ImageLoader
) : YListDelegate<StoreProductBlockItem, StoreProductBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is StoreProductBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreProductBlockViewHolder =
            StoreProductBlockViewHolder(
                    parent.inflate(R.layout.store_page_block_product, false),
                    processor,
                    config,
                    cardConfig,
                    imageLoader
            )
}
