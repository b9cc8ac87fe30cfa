/*
 * Turns a tap on a carousel product into a ProductClick event on the shared processor. The event
 * wraps the inherited item meta together with carousel meta taken from the provider.
 */
package com.selmetec.youla.presentation.adapters.carousel

import android.view.View
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import timber.log.Timber

internal class CarouselProductListener(
        private val processor: Processor<UIEvent, UIEvent>,
        private val metaProvider: CarouselMetaProvider
): ProductListener(processor) {

    override fun onClick(v: View?) {
        // The provider is asked again on every click. A null result sends nothing and is only
        // logged.
        metaProvider.provide()?.let {
            processor.onNext(ProductUIEvent.Click.ProductClick(CarouselItemMeta(meta, it)))
        } ?: Timber.e(IllegalArgumentException("carouselMeta is null in CarouselProductListener"))
    }

}
