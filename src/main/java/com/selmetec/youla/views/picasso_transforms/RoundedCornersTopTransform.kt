package com.selmetec.youla.views.picasso_transforms

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * A [Transformation] that rounds the two top corners of a [Bitmap] with [radius] pixels; the
 * bottom edge stays square.
 */
class RoundedCornersTopTransform(private val radius: Float) : Transformation {

    override fun transform(source: Bitmap): Bitmap =
        roundCorners(source, radius, topLeft = true, topRight = true, bottomLeft = false, bottomRight = false)

    override fun key(): String = "RoundedCornersTopTransform(radius=$radius)"
}
