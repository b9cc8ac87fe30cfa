/*
 * Adapter delegate for CarouselShowMoreItem entries in the island carousel. It creates show-more
 * tile holders at width itemSize and hands each one a reference to onShowMoreClicked, so every tap
 * becomes a CarouselAction event on the shared processor, tagged with SourceScreen.BUTTON and
 * carrying the carousel meta read from the provider at tap time.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.show_more

import android.view.ViewGroup
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.carousel.CarouselShowMoreItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor
import timber.log.Timber

class IslandCarouselShowMoreDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val metaProvider: CarouselMetaProvider,
    private val itemSize: Int
) : YListDelegate<CarouselShowMoreItem, IslandCarouselMoreTileViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is CarouselShowMoreItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandCarouselMoreTileViewHolder =
        IslandCarouselMoreTileViewHolder(
            parent = parent,
            processor = eventProcessor,
            onItemClickListener = this::onShowMoreClicked
        ).apply {
            setWidth(itemSize)
        }

    /**
     * Unlike the product listeners, the carousel meta itself is the event's item; when the
     * provider returns null nothing is emitted and the exception is only logged.
     */
    private fun onShowMoreClicked() {
        metaProvider.provide()?.let { carouselMeta ->
            eventProcessor.onNext(
                CarouselUIEvent.CarouselAction(
                    item = carouselMeta,
                    source = SourceScreen.BUTTON
                )
            )
        } ?: Timber.e(IllegalArgumentException("carouselMeta is null"))
    }

}
