package com.selmetec.youla.presentation.adapters.product

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.product.delegate.ProductItemImageDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

/**
 * Image pages of the promoted product holders; the items are set as a plain list.
 */
class ProductItemImageAdapter(
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader
) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        delegatesManager.addDelegate(ProductItemImageDelegate(processor, imageLoader))
    }
}
