/*
 * Backs the inner list of a popular-categories carousel. It is an async-diffing adapter that
 * registers two delegates, one for category cards and one for the "all" card. Both delegates share
 * the event processor and the card width spec.
 */
package com.selmetec.youla.feed.popular_category.presentation.default_.carousel

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.popular_category.presentation.default_.item_all.PopularCategoryAllDelegate
import com.selmetec.youla.feed.popular_category.presentation.default_.item_category.PopularCategoryDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class PopularCategoriesCarouselAdapter(
    differConfig: AsyncDifferConfig<AdapterItem>,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    cardWidthSpec: Int
) : BaseAsyncDifferAdapter(
    differConfig
) {
    /**
     * Both delegates capture cardWidthSpec here, so a different width needs a new adapter instead
     * of an update to this one.
     */
    init {
        this += PopularCategoryDelegate(processor, imageLoader, cardWidthSpec)
        this += PopularCategoryAllDelegate(processor, cardWidthSpec)
    }
}
