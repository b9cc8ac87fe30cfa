/*
 * Nested RecyclerView adapter for the popular-categories carousel. It is built on a shared
 * AsyncDifferConfig and draws rows through PopularCategoryDelegate and PopularCategoryAllDelegate.
 * Both delegates post UI events into the same processor and get the same cardWidthSpec.
 */
package com.selmetec.youla.feed.popular_category.presentation.carousel

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.feed.popular_category.presentation.item_all.PopularCategoryAllDelegate
import com.selmetec.youla.feed.popular_category.presentation.item_category.PopularCategoryDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.plusAssign

import org.reactivestreams.Processor

class PopularCategoriesCarouselAdapter(
    differConfig: AsyncDifferConfig<AdapterItem>,
    processor: Processor<UIEvent, UIEvent>,
    imageLoaderProvider: ImageLoaderProvider,
    cardWidthSpec: Int
) : BaseAsyncDifferAdapter(differConfig) {

    /**
     * Delegates are registered at construction, so cardWidthSpec is fixed for this adapter's
     * lifetime; a new width needs a new adapter.
     */
    init {
        delegatesManager += PopularCategoryDelegate(
            processor,
            imageLoaderProvider,
            cardWidthSpec
        )
        delegatesManager += PopularCategoryAllDelegate(processor, cardWidthSpec)
    }
}
