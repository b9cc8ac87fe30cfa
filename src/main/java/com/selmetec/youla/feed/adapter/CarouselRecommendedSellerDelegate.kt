/*
 * Adapter delegate that claims recommended-seller entries in a carousel and builds their view
 * holders. Every holder shares the one UI event processor passed in, both directly and through the
 * seller, subscribe and unsubscribe listeners that wrap it. As a result, taps, subscriptions and
 * unsubscriptions all land in the same event stream. Each new holder is sized to the configured
 * carousel card width before it is handed back.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.main.CarouselMetaProvider
import com.selmetec.youla.adapters.viewholders.main.RecommendedSellerViewHolder
import com.selmetec.youla.feed.impl.CarouselCardConfig
import com.selmetec.youla.feed.impl.RecommendedSellerListener
import com.selmetec.youla.feed.impl.SubscribeListener
import com.selmetec.youla.feed.impl.UnsubscribeListener
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class CarouselRecommendedSellerDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        private val cardConfig: CarouselCardConfig,
        private val carouselMetaProvider: CarouselMetaProvider
) : YListDelegate<YAdapterItem.RecommendedSellerItem, RecommendedSellerViewHolder>() {

    /**
     * Matches by runtime type alone; the list and position are not consulted, so a
     * RecommendedSellerItem at any position is claimed.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is YAdapterItem.RecommendedSellerItem

    override fun onCreateViewHolder(parent: ViewGroup): RecommendedSellerViewHolder =
            RecommendedSellerViewHolder(
                inflater,
                parent,
                processor,
                imageLoader,
                RecommendedSellerListener(processor, carouselMetaProvider),
                SubscribeListener(processor),
                UnsubscribeListener(processor)
            ).also {
                // The width is read from cardConfig once for each created holder, not on each
                // bind.
                it.changeCardWidth(cardConfig.cardWidth)
            }

}
