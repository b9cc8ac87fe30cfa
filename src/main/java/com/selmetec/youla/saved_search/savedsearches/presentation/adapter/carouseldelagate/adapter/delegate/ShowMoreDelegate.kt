/*
 * Supplies the carousel's show-more tile. It matches CarouselShowMoreItem entries and creates a
 * CarouselMoreTileViewHolder sized to the configured card width. On tap it sends a
 * ShowAllResultsClick for the current saved search into the shared processor.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselMoreTileViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselShowMoreItem
import com.selmetec.youla.presentation.adapters.carousel.FeedCarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import org.reactivestreams.Processor

class ShowMoreDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val cardConfig: FeedCarouselCardConfig,
        private val savedSearchProvider: () -> SavedSearch
) : YListDelegate<CarouselShowMoreItem, CarouselMoreTileViewHolder>() {

    /**
     * Handed to the view holder as a function reference. The saved search is read on each call, so
     * it reflects the provider's value at tap time, not at holder creation.
     */
    private fun onShowMoreClicked() {
        processor.onNext(SavedSearchesUiEvent.ShowAllResultsClick(savedSearchProvider.invoke()))
    }

    /**
     * Matches by item type only; items and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is CarouselShowMoreItem

    override fun onCreateViewHolder(parent: ViewGroup): CarouselMoreTileViewHolder =
            CarouselMoreTileViewHolder(
                    inflater,
                    parent,
                    processor,
                    ::onShowMoreClicked
            ).apply {
                // Only the width is set here, while product tiles also get an image ratio.
                setWidth(cardConfig.cardWidth)
            }
}
