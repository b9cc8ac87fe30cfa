/*
 * Builds the top-level adapter for a store page. Each kind of page block gets its own delegate,
 * and all of them receive the processor inherited from the base class. The active carousel and
 * product block delegates also receive this adapter's AsyncDifferConfig and the image loader. Two
 * delegates share one RecycledViewPool, and clear empties the list.
 */
package com.selmetec.youla.store.info.pages.presentation.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreActiveCarouselDelegate
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreContactInfoBlockDelegate
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreGalleryTextItemDelegate
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreInactiveCarouselDelegate
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreProductBlockDelegate
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreTextBlockDelegate
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreUnknownBlockDelegate

class StoreMainAdapter(activity: FragmentActivity,
                       config: AsyncDifferConfig<AdapterItem>,
                       imageLoader: ImageLoader
) : BaseAsyncDifferAdapter(config) {

    init {
        // The shimmer config is used by both the active and inactive carousel delegates, so
        // placeholders in either state are sized the same way.
        val carouselShimmerCardConfig = CarouselCardConfig.create(activity, 0)
        // This separate config is given only to the product block delegate.
        val productListCardConfig = CarouselCardConfig.create(activity, 4)
        // One pool per adapter instance, shared by the active carousel and contact info delegates
        // so views can be recycled across them instead of each getting its own pool.
        val pool = RecyclerView.RecycledViewPool()

        // Passing the same config down lets the nested lists diff on the same AsyncDifferConfig as
        // the page.
        delegatesManager.addDelegate(
            StoreActiveCarouselDelegate(
                processor,
                carouselShimmerCardConfig,
                config,
                imageLoader,
                pool
            )
        )
            .addDelegate(StoreInactiveCarouselDelegate(processor, carouselShimmerCardConfig))
            .addDelegate(
                StoreProductBlockDelegate(
                    processor,
                    config,
                    productListCardConfig,
                    imageLoader
                )
            )
            .addDelegate(StoreContactInfoBlockDelegate(processor, pool))
            .addDelegate(StoreTextBlockDelegate(processor))
            .addDelegate(StoreUnknownBlockDelegate(processor))
            .addDelegate(StoreGalleryTextItemDelegate(processor, imageLoader))
    }

    /**
     * Unlike StoreProductsAdapter.clear, this does not call notifyDataSetChanged afterwards, so
     * the screen updates only through whatever setItems dispatches.
     */
    fun clear() {
        setItems(emptyList())
    }
}
