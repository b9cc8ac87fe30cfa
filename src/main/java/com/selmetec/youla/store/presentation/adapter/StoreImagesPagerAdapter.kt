/*
 * Shows store images in a pager through a delegation adapter that has one delegate for
 * StoreImageItem rows.
 */
package com.selmetec.youla.store.presentation.adapter

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.presentation.delegate.StoreImageDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class StoreImagesPagerAdapter(
    processor: Processor<UIEvent, UIEvent>,
    imageLoaderProvider: ImageLoaderProvider
) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        // The processor is handed to the delegate so that its view holders can send UI events back
        // to whoever owns it.
        delegatesManager.addDelegate(StoreImageDelegate(processor, imageLoaderProvider))
    }
}
