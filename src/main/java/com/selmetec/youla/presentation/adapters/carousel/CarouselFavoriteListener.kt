/*
 * Turns a tap on a carousel item's favorite button into a FavoriteProductClick event on the shared
 * processor. The event carries the current favorite flag and the inherited item meta, combined
 * with carousel meta from the provider.
 */
package com.selmetec.youla.presentation.adapters.carousel

import android.view.View
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import timber.log.Timber

internal class CarouselFavoriteListener(
        private val processor: Processor<UIEvent, UIEvent>,
        private val metaProvider: CarouselMetaProvider)
    : FavoriteListener(processor) {

    override fun onClick(v: View?) {
        // A null from the provider sends no event; the null is only logged as an error through
        // Timber.
        metaProvider.provide()?.let {
            val fav: ProductUIEvent = ProductUIEvent.Click.FavoriteProductClick(favInfo.isFavorite, CarouselItemMeta(meta, it))
            processor.onNext(fav)
        } ?: Timber.e(IllegalArgumentException("carouselMeta is null in CarouselFavoriteListener"))

    }
}
