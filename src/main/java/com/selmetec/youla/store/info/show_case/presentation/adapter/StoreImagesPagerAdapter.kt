/*
 * Builds the list adapter for the store's image pager. It registers a header-image delegate and a
 * gallery-image delegate, and each delegate gets the same event processor and image loader, so
 * both kinds of image page report events through one stream.
 */
package com.selmetec.youla.store.info.show_case.presentation.adapter

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreGalleryImageDelegate
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreInfoHeaderImageDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class StoreImagesPagerAdapter(
        processor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoader
) : ListDelegationAdapter<List<AdapterItem>>() {
    /**
     * The list holds two item kinds. Each item is rendered by the one delegate whose type check
     * accepts it.
     */
    init {
        delegatesManager.apply {
            addDelegate(StoreInfoHeaderImageDelegate(processor, imageLoader))
            addDelegate(StoreGalleryImageDelegate(processor, imageLoader))
        }
    }
}
