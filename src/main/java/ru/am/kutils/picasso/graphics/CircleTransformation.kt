/*
 * Turns any bitmap into a round image for Picasso. It cuts the centred square out of the source,
 * then draws that square through a clamped bitmap shader as a filled circle on a new bitmap of the
 * same size. circleTransformation() hands out one shared instance.
 */
package ru.am.kutils.picasso.graphics

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops an image to the largest centred circle.
 */
class CircleTransformation private constructor() : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // For a 300x200 source, size is 200, x is 50 and y is 0, so the middle 200x200 square is
        // kept.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the square already covers all of it, so
        // the source is recycled here only when a new bitmap came back.
        if (squared != source) {
            source.recycle()
        }
        // config can be null for some bitmaps, and ARGB_8888 is used then.
        val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        // When squared is the source itself, this is where the source gets recycled, as Picasso
        // expects when a transformation returns a new bitmap.
        squared.recycle()
        return result
    }

    /**
     * Picasso tells cached results apart by key, so every use of this transformation shares one
     * cache key.
     */
    override fun key(): String = "circle"

    companion object {
        private val instance by lazy { CircleTransformation() }

        @JvmStatic
        fun circleTransformation(): Transformation = instance
    }
}
