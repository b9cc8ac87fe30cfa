/*
 * Describes how a carousel button card looks: the layout to inflate, how to load its icon, and
 * which view type it serves.
 */
package com.selmetec.youla.feed.adapter.carousel_button_item

import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.selmetec.youla.providers.ImageLoaderProvider

interface CarouselButtonViewBinder {
    fun bindImageView(imageLoader: ImageLoaderProvider, view: ImageView, url: String?)
    @get:LayoutRes
    val layoutId: Int
    val viewType: CarouselButtonViewType
}
