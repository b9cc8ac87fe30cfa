/*
 * Creates product tile view holders for the saved-search carousel and turns taps on a tile or its
 * favorite control into SavedSearchesUiEvent values sent to the shared processor. Each holder gets
 * its own pair of inner listeners. These listeners combine meta and favInfo from their listener
 * base classes with the SavedSearch fetched from the provider when the click happens.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.adapter.delegate

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.FeedCarouselCardConfig
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductTileViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import org.reactivestreams.Processor

class ProductTileDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        private val cardConfig: FeedCarouselCardConfig,
        private val savedSearchProvider: () -> SavedSearch
) : YListDelegate<ProductTileItem, ProductTileViewHolder>() {

    /**
     * Matches on item type alone; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is ProductTileItem

    override fun onCreateViewHolder(parent: ViewGroup): ProductTileViewHolder =
            ProductTileViewHolder(
                    parent,
                    processor,
                    imageLoader,
                    FavoriteClickListener(),
                    ProductClickListener(),
            ).apply {
                // Width and image ratio come from the shared card config and are applied once when
                // the holder is created, so every tile built here has the same dimensions.
                changeCardWidth(cardConfig.cardWidth)
                changeImageConstraint(cardConfig.imageRatio)
            }

    /**
     * Declared inner so it can reach the delegate's processor and savedSearchProvider.
     */
    private inner class FavoriteClickListener : FavoriteListener(processor) {
        override fun onClick(view: View?) {
            // Sends the requested new state, the negation of the current flag: a tile whose
            // favInfo.isFavorite is true emits false. Nothing here changes favInfo itself.
            SavedSearchesUiEvent.ProductFavoriteStateToggle(
                    savedSearchProvider.invoke(),
                    meta,
                    !favInfo.isFavorite
            ).let(processor::onNext)
        }
    }

    private inner class ProductClickListener : ProductListener(processor) {
        override fun onClick(view: View?) {
            // Overrides the base onClick without calling it, so only this ProductClick event is
            // emitted.
            processor.onNext(SavedSearchesUiEvent.ProductClick(savedSearchProvider.invoke(), meta))
        }
    }
}
