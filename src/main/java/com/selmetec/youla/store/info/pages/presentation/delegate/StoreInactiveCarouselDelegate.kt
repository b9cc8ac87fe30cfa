/*
 * Adapter delegate for StoreInactiveCarouselBlockItem entries, creating holders from the
 * store_page_block_inactive_carousel layout. Unlike StoreActiveCarouselDelegate, it passes only
 * the processor and the card config. It gives the holder no image loader, no diff config and no
 * shared recycled view pool, so these holders share nothing with other carousels beyond the event
 * stream and card sizing.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreInactiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreInactiveCarouselBlockViewHolder
import org.reactivestreams.Processor

class StoreInactiveCarouselDelegate(private val processor: Processor<UIEvent, UIEvent>,
                                    private val cardConfig: CarouselCardConfig)
    : YListDelegate<StoreInactiveCarouselBlockItem, StoreInactiveCarouselBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is StoreInactiveCarouselBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreInactiveCarouselBlockViewHolder =
        StoreInactiveCarouselBlockViewHolder(
            parent.inflate(R.layout.store_page_block_inactive_carousel, false),
            processor,
            cardConfig
        )
}
