/*
 * Builds a bitmap holding a row of images in which each image after the first has a circular bite
 * cut from its left side where the previous one overlaps it, and a thin outline is traced around
 * the remaining edges. getDefaultComponent sizes the strip with measure and then renders it with
 * draw, and calculateAngle supplies the arc angles that draw needs for the outline. Images that
 * would not fit in the given width are dropped.
 */
package com.vk.core.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import com.vk.core.ui.design.palette.R
import com.vk.core.util.Screen
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.roundToInt
import kotlin.math.sqrt

object PhotoStripHelper {

    private val defaultImageSize = Screen.dp(24)

    private val defaultImageOffset = Screen.dpFloat(2f)

    private val defaultBorderWidth = Screen.dpFloat(0.5f)

    /**
     * Returns the angle in degrees between the positive x axis and the line from the first point
     * to the second. The result is 0 to 180 because acos drops the sign of dy, and equal points
     * give NaN because length is zero.
     */
    fun calculateAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val dx = x2 - x1
        val dy = y2 - y1
        val length = sqrt(dy * dy + dx * dx)
        val radians = acos(dx.toDouble() / length)
        return radians * 180.0 / PI
    }

    fun draw(
        context: Context,
        width: Int,
        height: Int,
        padding: Int,
        offset: Float,
        overlap: Float,
        borderWidth: Float,
        bitmaps: List<Bitmap>
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val rect = Rect()
        val oval = RectF()
        val path = Path()
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.vk_black_alpha8)
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }
        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
        val avatarPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Step between image lefts. Example: height 48, padding 0, offset 4 gives 44, so three
        // images start at 0, 44 and 88.
        val distance = (height + padding - offset).roundToInt()
        for (i in bitmaps.indices) {
            val left = i * distance
            // Stops at the first image whose square would pass the right edge, so no later bitmap
            // is drawn.
            if (left + height > width) break
            val right = left + height

            rect.set(left, 0, right, height)

            val centerX = (rect.left + rect.right) / 2f
            val circleRadius = height / 2f
            val borderCompensation = borderWidth / 2f

            // The first image keeps its whole square and gets a full circle outline, inset by half
            // the stroke width.
            if (i == 0) {
                canvas.drawBitmap(bitmaps[i], null, rect, avatarPaint)
                canvas.drawCircle(centerX, circleRadius, circleRadius - borderCompensation, strokePaint)
            } else {
                val outerRadius = padding / 2f + circleRadius
                // Center of the cut-out circle in this image's own coordinates
                val x0 = (1 - overlap) * (outerRadius * 2) + -outerRadius
                val maskRadius = outerRadius + 0.5f

                // Example with height 48, padding 0, overlap 0.85: circleRadius 24 puts the cut
                // circle 40.8 left of this image's center, which matches x0 = 0.15 * 48 - 24 =
                // -16.8 in local coordinates.
                val secondCircleX = centerX - circleRadius * 2 * overlap
                val maskLeft = secondCircleX - maskRadius

                // The offscreen layer is limited to this image and the cut circle, so the DST_OUT
                // circle erases only this image's pixels and the previous image beneath stays
                // intact.
                val saveLayerKey = canvas.saveLayer(maskLeft, 0f, right.toFloat(), height.toFloat(), avatarPaint)
                canvas.drawBitmap(bitmaps[i], null, rect, avatarPaint)
                canvas.drawCircle(secondCircleX, circleRadius, maskRadius, maskPaint)
                canvas.restoreToCount(saveLayerKey)

                // Intersection point of the image circle and the cut-out circle
                val dx = circleRadius - x0
                val dy = circleRadius - circleRadius

                // Two-circle intersection with centers dx apart: chord is the distance from the
                // cut circle's center to the common chord. With the numbers above, dx 40.8 and
                // maskRadius 24.5 give chord ≈ 20.70 and halfChord ≈ 13.11.
                val chord = (dx * dx + (maskRadius * maskRadius - circleRadius * circleRadius)) / (dx * 2f)
                val halfChord = sqrt(maskRadius * maskRadius - chord * chord)

                // Since dy is zero, these reduce to cx = x0 + chord and cy = circleRadius -
                // halfChord, the upper crossing, about (3.9, 10.9) in the example.
                val cx = dy * halfChord / dx + (chord * dx / dx + x0)
                val cy = chord * dy / dx + circleRadius - halfChord * dx / dx

                path.reset()
                // About 32.4° in the example. The arc from -angle to +angle is the part of the cut
                // circle that faces this image, which forms the concave edge of the bite, and its
                // oval is grown by half the stroke.
                var angle = calculateAngle(x0, circleRadius, cx, cy).toFloat()
                oval.set(
                    maskLeft - borderCompensation,
                    circleRadius - maskRadius - borderCompensation,
                    secondCircleX + maskRadius + borderCompensation,
                    circleRadius + maskRadius + borderCompensation
                )
                path.addArc(
                    oval,
                    -angle,
                    angle * 2
                )
                // About 146.9° in the example, so the sweep of about 293.8° traces this image's
                // circle everywhere except the bitten left side; this oval is inset by half the
                // stroke.
                angle = calculateAngle(circleRadius, circleRadius, cx, cy).toFloat()
                oval.set(
                    rect.left + borderCompensation,
                    borderCompensation,
                    rect.right - borderCompensation,
                    height - borderCompensation
                )
                path.addArc(
                    oval,
                    -angle,
                    angle * 2
                )
                // Both arcs are separate contours of one path and are stroked in a single call.
                canvas.drawPath(path, strokePaint)
            }
        }

        return bitmap
    }

    fun getDefaultComponent(
        context: Context,
        bitmaps: List<Bitmap>,
        @Px imageSize: Int = defaultImageSize,
        @Px imageOffset: Float = defaultImageOffset,
        @Px borderWidth: Float = defaultBorderWidth
    ): Bitmap? {
        // An empty list yields null rather than a zero-width bitmap, which createBitmap would
        // reject.
        if (bitmaps.isEmpty()) return null
        val (width, height) = measure(imageSize, imageSize, imageOffset, bitmaps.size)
        return draw(
            context = context,
            width = width,
            height = height,
            padding = 0,
            offset = imageOffset,
            overlap = 0.85f,
            borderWidth = borderWidth,
            bitmaps = bitmaps
        )
    }

    /**
     * Total width is one full image plus a step of width minus offset for each further one; for
     * example, 48, 4 and 3 give 136. A count of zero or less gives width 0, and offset is
     * truncated here while draw rounds its own step.
     */
    fun measure(width: Int, height: Int, offset: Float, count: Int): Pair<Int, Int> {
        if (count <= 0) return 0 to height
        val w = width + (count - 1) * (width - offset.toInt())
        val h = height
        return w to h
    }

}
