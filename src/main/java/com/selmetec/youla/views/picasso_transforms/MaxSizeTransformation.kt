/*
 * Limits Picasso-loaded bitmaps to 1600 pixels per side. A bitmap already within 1600 by 1600 is
 * returned as it is. A larger one is scaled by a single factor, so its aspect ratio holds and its
 * longer side becomes 1600, and then the source is recycled.
 */
package com.selmetec.youla.views.picasso_transforms

import android.graphics.Bitmap

import com.squareup.picasso.Transformation

/** A [Transformation] that scales [Bitmap] for max width and height. */
class MaxSizeTransformation() : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        return if (source.width <= MAX_WIDTH && source.height <= MAX_HEIGHT) {
            source
        } else {
            val maxSide = Math.max(source.width, source.height)
            // The factor comes from the longer side. For example, 3200 by 2000 gives a scale of
            // 0.5 and a result of 1600 by 1000.
            val scale = MAX_WIDTH / maxSide.toFloat()
            val dstBitmap =
                    Bitmap.createScaledBitmap(
                            source, (source.width * scale).toInt(), (source.height * scale).toInt(), false)
            // When Picasso gets back a different bitmap, it expects the input to have been
            // recycled. The pass-through branch must not recycle it.
            source.recycle()

            dstBitmap
        }
    }

    /**
     * Picasso puts this key into its cache keys, so it has to change if the scaling rules ever
     * change.
     */
    override fun key(): String {
        return "MaxSizeTransformation"
    }

    private companion object {

        const val MAX_WIDTH = 1600
        const val MAX_HEIGHT = 1600
    }
}
