/*
 * Implements ImageEngine with Picasso, building one request per call and loading it into the given
 * view.
 */
package com.selmetec.youla.matisse.engine.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.selmetec.youla.matisse.engine.ImageEngine
import com.squareup.picasso.Picasso

/**
 * Image engine over Picasso: thumbnails are square and center-cropped, full images fit inside.
 */
class PicassoEngine : ImageEngine {

    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // Thumbnails are cropped to a square of resize by resize, so 200 gives a 200×200 center
        // crop.
        val request = Picasso.with(context).load(uri).resize(resize, resize).centerCrop()
        if (placeholder != null) request.placeholder(placeholder)
        request.into(imageView)
    }

    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        // onlyScaleDown keeps an image smaller than resizeX by resizeY at its own size instead of
        // enlarging it.
        Picasso.with(context).load(uri).resize(resizeX, resizeY).centerInside().onlyScaleDown().into(imageView)
    }
}
