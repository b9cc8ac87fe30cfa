/*
 * Binder for SERVICES carousel button cards: it inflates item_carousel_button_services and loads
 * the icon through loadImageTopCorners instead of the plain load used by DEFAULT cards.
 */
package com.selmetec.youla.feed.adapter.carousel_button_item

import android.widget.ImageView

import com.selmetec.youla.R
import com.selmetec.youla.providers.ImageLoaderProvider

class CarouselButtonViewServicesBinder : CarouselButtonViewBinder {

    override fun bindImageView(
        imageLoader: ImageLoaderProvider,
        view: ImageView,
        url: String?
    ) {
        imageLoader.loadImageTopCorners(view, url)
    }

    override val layoutId: Int
        get() = R.layout.item_carousel_button_services

    override val viewType: CarouselButtonViewType = CarouselButtonViewType.SERVICES
}
