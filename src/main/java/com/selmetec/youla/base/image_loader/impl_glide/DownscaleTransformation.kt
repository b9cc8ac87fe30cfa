package com.selmetec.youla.base.image_loader.impl_glide

import android.graphics.Bitmap

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation

/**
 * With both sides positive the size is forced; with one side, a DownscaleTransformation on that
 * side is queued and the size is left alone.
 */
fun RequestBuilder<Bitmap>.resize(
    width: Int, height: Int, transformations: MutableList<Transformation<Bitmap>>
): RequestBuilder<Bitmap> = when {
    width > 0 && height > 0 -> override(width, height)
    width > 0 -> {
        transformations += DownscaleTransformation(width, true)
        this
    }
    height > 0 -> {
        transformations += DownscaleTransformation(height, false)
        this
    }
    else -> this
}
