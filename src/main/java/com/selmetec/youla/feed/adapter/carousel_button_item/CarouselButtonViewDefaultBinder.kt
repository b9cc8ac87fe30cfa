/*
 * Binder for DEFAULT carousel button cards: it inflates item_carousel_button and loads the icon
 * with the loader's plain loadImage, passing a null URL straight through.
 */
package com.selmetec.youla.feed.adapter.carousel_button_item

import android.widget.ImageView

import com.selmetec.youla.R
import com.selmetec.youla.providers.ImageLoaderProvider

class CarouselButtonViewDefaultBinder : CarouselButtonViewBinder {
    override fun bindImageView(
        imageLoader: ImageLoaderProvider,
        view: ImageView,
        url: String?
    ) {
        imageLoader.loadImage(view, url)
    }

    override val layoutId: Int
        get() = R.layout.item_carousel_button

    override val viewType: CarouselButtonViewType = CarouselButtonViewType.DEFAULT
}
