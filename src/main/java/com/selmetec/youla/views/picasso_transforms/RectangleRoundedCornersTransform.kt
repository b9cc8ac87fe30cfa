package com.selmetec.youla.views.picasso_transforms

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * A [Transformation] that rounds all four corners of a [Bitmap] with [radius] pixels and keeps its
 * size and aspect ratio.
 */
class RectangleRoundedCornersTransform(private val radius: Float) : Transformation {

    override fun transform(source: Bitmap): Bitmap = roundCorners(source, radius)

    override fun key(): String = "RectangleRoundedCornersTransform(radius=$radius)"
}
