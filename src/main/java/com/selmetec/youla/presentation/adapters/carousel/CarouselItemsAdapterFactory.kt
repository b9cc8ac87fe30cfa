/*
 * Declares how the adapter for a carousel's items is built from an inflater, an event processor,
 * an image loader, the card sizing, a source of carousel meta and a diff configuration.
 */
package com.selmetec.youla.presentation.adapters.carousel

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.reactivestreams.Processor

interface CarouselItemsAdapterFactory {

    /**
     * The returned adapter diffs AdapterItem lists off the main thread according to diffConfig, so
     * callers pass whole new lists rather than editing items in place.
     */
    fun create(
        inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoader,
        cardConfig: CarouselCardConfig,
        metaProvider: CarouselMetaProvider,
        diffConfig: AsyncDifferConfig<AdapterItem>,
    ): AsyncListDifferDelegationAdapter<AdapterItem>
}
