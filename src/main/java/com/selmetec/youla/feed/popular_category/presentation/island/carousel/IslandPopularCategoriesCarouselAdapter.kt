/*
 * Adapter for the inner island carousel that renders category cards and the "all categories" card
 * through two delegates. Both delegates get the same cardWidthSpec at construction, so every card
 * in one adapter shares a width. Changing the width therefore means building a new adapter, which
 * the carousel view holder does.
 */
package com.selmetec.youla.feed.popular_category.presentation.island.carousel

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.popular_category.presentation.island.item_all.IslandPopularCategoryAllDelegate
import com.selmetec.youla.feed.popular_category.presentation.island.item_category.IslandPopularCategoryDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class IslandPopularCategoriesCarouselAdapter(
        differConfig: AsyncDifferConfig<AdapterItem>,
        processor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoader,
        cardWidthSpec: Int
) : BaseAsyncDifferAdapter(differConfig) {

    init {
        this += IslandPopularCategoryDelegate(processor, imageLoader, cardWidthSpec)
        this += IslandPopularCategoryAllDelegate(processor, cardWidthSpec)
    }
}
