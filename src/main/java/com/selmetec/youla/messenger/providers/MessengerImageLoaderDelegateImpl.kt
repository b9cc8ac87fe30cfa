/*
 * Implements the image-loading contract by passing every argument unchanged to
 * ImageLoaderProvider.loadImage, so null-URL handling and caching follow whatever that provider
 * does.
 */
package com.selmetec.youla.messenger.providers

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.selmetec.youla.providers.ImageLoaderProvider
import com.squareup.picasso.Transformation

internal class MessengerImageLoaderDelegateImpl(
    private val imageLoader: ImageLoaderProvider
) : MessengerImageLoaderDelegate {

    override fun load(
        imageView: ImageView,
        url: String?,
        placeholder: Drawable,
        transformation: Transformation
    ) {
        imageLoader.loadImage(imageView, url, placeholder, transformation)
    }
}
