/*
 * Turns a click on a service master card into a feed click event that carries both the item and
 * the current carousel meta.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_relevant_master

import com.selmetec.youla.features.feed.presentation.FeedUiEvent
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import timber.log.Timber

internal class CarouselServiceMasterListener(
    private val processor: Processor<UIEvent, UIEvent>,
    private val metaProvider: CarouselMetaProvider
) {

    /**
     * The meta is fetched on every call. If the provider returns null, no event is sent and the
     * click is dropped after an error is logged.
     */
    fun invoke(item: ServiceMasterItem) =
        metaProvider.provide()
            ?.let { meta ->
                processor.onNext(
                    FeedUiEvent.CarouselServiceMasterItemClick(
                        item,
                        meta
                    )
                )
            }
            ?: run {
                Timber.e(IllegalArgumentException("carouselMeta is null"))
            }
}
