/*
 * Adapter delegate that claims StoreActiveCarouselBlockItem entries and builds their view holders
 * from the store_page_block_active_carousel layout. Each holder receives the same event processor,
 * card config, diff config, image loader and recycled view pool that were passed to the
 * constructor. As a result, every carousel created by this delegate shares one pool of recycled
 * child views and reports UI events into one stream.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreActiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreActiveCarouselBlockViewHolder
import org.reactivestreams.Processor

class StoreActiveCarouselDelegate(private val processor: Processor<UIEvent, UIEvent>,
                                  private val cardConfig: CarouselCardConfig,
                                  private val config: AsyncDifferConfig<AdapterItem>,
                                  private val imageLoader: ImageLoader,
                                  private val recyclerViewPool: RecyclerView.RecycledViewPool)
    : YListDelegate<StoreActiveCarouselBlockItem, StoreActiveCarouselBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is StoreActiveCarouselBlockItem

    /**
     * Hands the shared dependencies straight to the new holder and binds no item data here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoreActiveCarouselBlockViewHolder {
        return StoreActiveCarouselBlockViewHolder(
            parent.inflate(R.layout.store_page_block_active_carousel, false),
            processor,
            cardConfig,
            config,
            imageLoader,
            recyclerViewPool
        )
    }
}
