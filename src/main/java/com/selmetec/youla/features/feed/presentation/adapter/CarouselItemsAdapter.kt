/*
 * Builds the adapter for the cards inside one carousel by registering item delegates on the base
 * async-differ adapter's delegatesManager. Every delegate gets the same event processor, image
 * loader and card config. Four of them also get the meta provider, and only the show-more delegate
 * gets the inflater. Item diffing follows the diffConfig handed to BaseAsyncDifferAdapter.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item.CarouselButtonDelegateDefault
import com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item.CarouselButtonViewDefaultBinder
import com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item.CarouselButtonViewServicesBinder
import com.selmetec.youla.features.feed.presentation.adapter.carousel_relevant_master.CarouselServiceMasterDelegate
import com.selmetec.youla.features.feed.presentation.adapter.carousel_stores.StoreCarouselItemDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.carousel.CarouselProductTileDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import org.reactivestreams.Processor

class CarouselItemsAdapter(
    inflater: LayoutInflater,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    cardConfig: CarouselCardConfig,
    metaProvider: CarouselMetaProvider,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        delegatesManager.apply {
            // Delegates are appended in this order with the += operator: product tile, show more,
            // two button variants, service master and store.
            this += CarouselProductTileDelegate(processor, imageLoader, cardConfig, metaProvider)
            this += CarouselShowMoreDelegate(inflater, processor, cardConfig, metaProvider)
            this += CarouselButtonDelegateDefault(
                processor,
                imageLoader,
                cardConfig,
                CarouselButtonViewDefaultBinder()
            )
            // This is the same delegate class as the one above, differing only in its binder:
            // CarouselButtonViewServicesBinder instead of CarouselButtonViewDefaultBinder.
            this += CarouselButtonDelegateDefault(
                processor,
                imageLoader,
                cardConfig,
                CarouselButtonViewServicesBinder()
            )
            this += CarouselServiceMasterDelegate(processor, imageLoader, cardConfig, metaProvider)
            this += StoreCarouselItemDelegate(processor, imageLoader, cardConfig, metaProvider)
        }
    }
}
