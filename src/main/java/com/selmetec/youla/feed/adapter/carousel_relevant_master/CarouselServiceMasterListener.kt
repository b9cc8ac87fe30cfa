/*
 * Turns a click on a service master card into a YUIEvent click event that carries the item and the
 * current carousel meta.
 */
package com.selmetec.youla.feed.adapter.carousel_relevant_master

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.core_item.provider.CarouselMetaProvider

import org.reactivestreams.Processor

import timber.log.Timber

class CarouselServiceMasterListener(
    private val processor: Processor<UIEvent, UIEvent>,
    private val metaProvider: CarouselMetaProvider
) {

    /**
     * If metaProvider returns null, no event is sent; an IllegalArgumentException is only logged
     * through Timber, not thrown.
     */
    operator fun invoke(item: ServiceMasterItem) =
        metaProvider.provide()?.let {
            processor.onNext(YUIEvent.Click.CarouselServiceMasterItemClick(item, it))
        } ?: Timber.e(java.lang.IllegalArgumentException("carouselMeta is null"))

}
