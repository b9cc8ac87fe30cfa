/*
 * List adapter for product images with ProductItemImageDelegate as its only delegate. The caller
 * sets the items list itself, with no diffing, and holders send UI events into the given
 * processor.
 */
package com.selmetec.youla.core_item.adapter

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core_item.delegate.ProductItemImageDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class ProductItemImageAdapter(
      processor: Processor<UIEvent, UIEvent>,
      imageLoaderProvider: ImageLoaderProvider
) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        delegatesManager.addDelegate(ProductItemImageDelegate(processor, imageLoaderProvider))
    }
}
