/*
 * Handles favorite taps on carousel product tiles. It joins the tile's ProductMeta.Product with
 * the carousel meta from the provider into a ProductMeta.CarouselProduct. It then emits a
 * FavoriteProductClick with the inherited favInfo.isFavorite flag to the shared processor. If the
 * provider returns null or the tile meta is another type, it logs an error and emits nothing.
 */
package com.selmetec.youla.feed.adapter

import android.view.View

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.main.CarouselMetaProvider
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.presentation.model.ProductMeta

import org.reactivestreams.Processor

import timber.log.Timber

internal class CarouselFavoriteListener(
    private val processor: Processor<UIEvent, UIEvent>,
    private val metaProvider: CarouselMetaProvider
) : FavoriteListener(processor) {

    override fun onClick(v: View?) {
        val meta = metaProvider.provide()
        val productMeta = this.meta
        if (productMeta is ProductMeta.Product && meta != null) {
            processor.onNext(
                ProductUIEvent.Click.FavoriteProductClick(
                    favInfo.isFavorite,
                    ProductMeta.CarouselProduct(productMeta, meta)
                )
            )
        } else {
            Timber.e(IllegalArgumentException("meta is not ProductMeta.Product in CarouselFavoriteListener"))
        }
    }
}
