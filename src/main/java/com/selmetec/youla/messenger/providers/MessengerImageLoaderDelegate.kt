/*
 * Contract for loading an image from a possibly null URL into an ImageView, with a placeholder and
 * a Picasso Transformation.
 */
package com.selmetec.youla.messenger.providers

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.squareup.picasso.Transformation

interface MessengerImageLoaderDelegate {
    fun load(
        imageView: ImageView,
        url: String?,
        placeholder: Drawable,
        transformation: Transformation
    )
}
