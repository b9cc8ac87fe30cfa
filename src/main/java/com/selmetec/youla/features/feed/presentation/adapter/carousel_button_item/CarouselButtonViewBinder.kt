/*
 * Contract for a carousel button variant: its layout, the view type that routes items to it, and
 * how it loads the card image.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.selmetec.youla.base.image_loader.api.ImageLoader

interface CarouselButtonViewBinder {
    @get:LayoutRes
    val layoutId: Int
    val viewType: CarouselButtonViewType
    fun bindImageView(imageLoader: ImageLoader, view: ImageView, url: String?)
}
