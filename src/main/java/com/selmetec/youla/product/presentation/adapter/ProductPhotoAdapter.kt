/*
 * Builds a list adapter whose single delegate renders product photos. That delegate gets the image
 * loader, the height used for images and the consumer that receives UI events. Items and diffing
 * come from the AsyncDifferConfig given to the base adapter.
 */
package com.selmetec.youla.product.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.product.presentation.adapter.photo.ProductPhotoAdapterDelegate

import io.reactivex.functions.Consumer

class ProductPhotoAdapter constructor(
        asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
        uiEventConsumer: Consumer<UIEvent>,
        imageLoader: ImageLoader,
        imageHeight: Int
): BaseAsyncDifferAdapter(asyncDifferConfig) {
    init {
        // getCount is a lambda, so the delegate reads the adapter's itemCount at call time, not a
        // value fixed when the adapter is built.
        delegatesManager += ProductPhotoAdapterDelegate(
                imageLoader = imageLoader,
                uiEventConsumer = uiEventConsumer,
                imageHeight = imageHeight,
                getCount = { itemCount }
        )
    }
}
