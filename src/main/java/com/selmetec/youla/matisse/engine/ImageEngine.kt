/*
 * Declares how the gallery loads pictures into views: loadThumbnail takes one size for both sides
 * and an optional placeholder, while loadImage takes a separate width and height.
 */
package com.selmetec.youla.matisse.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/**
 * Loads pictures into the gallery's views.
 */
interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri)

    fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri)
}
