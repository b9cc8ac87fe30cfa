package com.selmetec.youla.views.picasso_transforms

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * A [Transformation] that crops a [Bitmap] to its centred square and rounds all four corners with
 * [radius] pixels. [RectangleRoundedCornersTransform] keeps the whole rectangle instead.
 */
class RoundedCornersTransform(private val radius: Float) : Transformation {

    constructor(radius: Int) : this(radius.toFloat())

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        if (squared !== source) {
            source.recycle()
        }
        return roundCorners(squared, radius)
    }

    override fun key(): String = "RoundedCornersTransform(radius=$radius)"
}
