/*
 * Builds the list adapter for a saved search's product carousel from two delegates, one for
 * product tiles and one for the show-more tile. Both delegates receive the same processor, card
 * config and saved-search provider. Taps on either kind of tile therefore end up in one UIEvent
 * stream, each event tagged with the SavedSearch the provider returns at the moment of the tap.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.adapter

import android.view.LayoutInflater
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.carousel.FeedCarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.adapter.delegate.ProductTileDelegate
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.adapter.delegate.ShowMoreDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

/**
 * The constructor arguments are not kept as fields; they are only handed on to the delegates.
 * Because savedSearchProvider is a function, each click reads whatever SavedSearch it currently
 * returns, not a value fixed when the adapter was built.
 */
class ProductsAdapter(
        inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoader,
        cardConfig: FeedCarouselCardConfig,
        savedSearchProvider: () -> SavedSearch
) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        // The casts widen each typed delegate to the adapter's List<AdapterItem> delegate type.
        // Which delegate serves an item is decided by each one's isForViewType, by ProductTileItem
        // or CarouselShowMoreItem.
        delegatesManager.addDelegate(
                ProductTileDelegate(
                        processor,
                        imageLoader,
                        cardConfig,
                        savedSearchProvider
                ) as AdapterDelegate<List<AdapterItem>>
        )
        delegatesManager.addDelegate(
                ShowMoreDelegate(
                        inflater,
                        processor,
                        cardConfig,
                        savedSearchProvider
                ) as AdapterDelegate<List<AdapterItem>>
        )
    }
}
