/*
 * Shows a carousel's contents through three delegates on the delegates manager: product tiles,
 * recommended sellers and a show-more card. All three share the inflater, processor and card
 * config given here. The tile and seller delegates also get the image loader and the meta
 * provider, so their clicks can carry carousel context.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.main.CarouselMetaProvider
import com.selmetec.youla.feed.impl.CarouselCardConfig
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ViewType
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import org.reactivestreams.Processor

class CarouselItemsAdapter(
    inflater: LayoutInflater,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoaderProvider,
    cardConfig: CarouselCardConfig,
    metaProvider: CarouselMetaProvider
) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        // The manager keys delegates by view type, so this literal must differ from
        // ViewType.RECOMMENDED_SELLER and ViewType.SHOW_MORE.
        delegatesManager.addDelegate(
            -900,
            CarouselProductTileDelegate(
                inflater,
                processor,
                imageLoader,
                cardConfig,
                metaProvider
            )
        )
        delegatesManager.addDelegate(
            ViewType.RECOMMENDED_SELLER,
            CarouselRecommendedSellerDelegate(
                inflater,
                processor,
                imageLoader,
                cardConfig,
                metaProvider
            )
        )
        delegatesManager.addDelegate(
            ViewType.SHOW_MORE,
            CarouselShowMoreDelegate(inflater, processor, cardConfig)
        )
    }

}
