/*
 * Claims PopularCategoriesCarouselItem rows in a parent list and creates their view holders. Every
 * holder this delegate creates gets the same processor, image loader and lazily built differ
 * config, which the holders pass on to their nested carousel adapters.
 */
package com.selmetec.youla.feed.popular_category.presentation.carousel

import android.view.ViewGroup

import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.toAsyncDiffConfig
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.lazyNone

import org.reactivestreams.Processor

class PopularCategoriesCarouselDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoaderProvider: ImageLoaderProvider,
        yExecutors: YExecutors
) : YListDelegate<PopularCategoriesCarouselItem, PopularCategoriesCarouselViewHolder>() {

    /**
     * Built on the first onCreateViewHolder call, with diffing on the worker executor; after that
     * the one instance is shared by every holder this delegate creates.
     */
    private val differConfigLazy = lazyNone {
        AdapterItemDiffItemCallback().toAsyncDiffConfig(
                yExecutors.workerExecutor
        )
    }
    private val differConfig get() = differConfigLazy.value

    /**
     * Matching is by type alone, and the surrounding items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is PopularCategoriesCarouselItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): PopularCategoriesCarouselViewHolder {
        return PopularCategoriesCarouselViewHolder(parent, processor, imageLoaderProvider, differConfig)
    }
}
