/*
 * Handles taps on carousel product tiles. It pairs the tile's ProductMeta.Product with the
 * carousel meta from the provider and emits a ProductClick with that ProductMeta.CarouselProduct
 * to the processor. When the provider gives null or the tile meta is another type, nothing is
 * emitted and an error is logged instead.
 */
package com.selmetec.youla.feed.adapter

import android.view.View

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.main.CarouselMetaProvider
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.presentation.model.ProductMeta

import org.reactivestreams.Processor

import timber.log.Timber

internal class CarouselProductListener(
    private val processor: Processor<UIEvent, UIEvent>,
    private val metaProvider: CarouselMetaProvider
) : ProductListener(processor) {

    override fun onClick(v: View?) {
        val meta = metaProvider.provide()
        val productMeta = this.meta
        if (productMeta is ProductMeta.Product && meta != null) {
            processor.onNext(ProductUIEvent.Click.ProductClick(ProductMeta.CarouselProduct(productMeta, meta)))
        } else {
            Timber.e(IllegalArgumentException("meta is not ProductMeta.Product in CarouselProductListener"))
        }
    }
}
