/*
 * Builds squircle geometry for the drawables and masks bitmaps into a squircle. buildPathCentered
 * fits the shape into the largest square centered in a rect, reusing one shared matrix.
 * createSquircleBitmap creates its own matrix and path, copies the source, clears everything
 * outside the shape and can stroke a border just inside it.
 */
package com.vk.core.drawable.squircle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.vk.core.shape.buildFullSquirclePath
import com.vk.core.shape.createFullSquirclePath
import kotlin.math.min

object SquircleUtils {

    /**
     * Reused by every buildPathCentered call, so those calls must not overlap, which matches the
     * main-thread annotation.
     */
    private val tempMatrix = Matrix()

    @MainThread
    fun buildPathCentered(path: Path, curvature: Double, bounds: Rect?) {
        // Null or empty bounds leave an empty path, so drawing it paints nothing.
        if (bounds == null || bounds.isEmpty) {
            path.reset()
        } else {
            // Half the shorter side by integer division: bounds 10,20,110,80 (100 × 60) give 30,
            // so dx is 20, dy is 0, and the offsets place a 60-pixel square at 30,20 to 90,80.
            val squircleRect = min(bounds.width(), bounds.height()) / 2
            buildFullSquirclePath(path, squircleRect, curvature)
            val dx = bounds.width() / 2f - squircleRect
            val dy = bounds.height() / 2f - squircleRect
            tempMatrix.setTranslate(bounds.left + dx, bounds.top + dy)
            path.transform(tempMatrix)
        }
    }

    @WorkerThread
    fun createSquircleBitmap(source: Bitmap, curvature: Double = 3.9, borderWidth: Float = 0f, @ColorInt borderColor: Int = Color.TRANSPARENT): Bitmap {
        val bmpWidth: Int = source.width
        val bmpHeight: Int = source.height

        val bitmap: Bitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)

        // The source is copied at its own size; the source bitmap itself is never masked.
        canvas.drawBitmap(source, Matrix(), null)

        val squircleRect = min(bmpWidth, bmpHeight) / 2
        val path = createFullSquirclePath(squircleRect, curvature)

        val matrix = Matrix()

        val offsetX = bmpWidth / 2f - squircleRect
        val offsetY = bmpHeight / 2f - squircleRect
        matrix.postTranslate(offsetX, offsetY)

        path.transform(matrix)

        // Draw the mask
        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maskPaint.isAntiAlias = true
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Inverse fill with CLEAR erases every pixel outside the squircle, leaving the corners
        // transparent.
        path.fillType = Path.FillType.INVERSE_WINDING
        canvas.drawPath(path, maskPaint)

        // Draw the border
        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            strokePaint.style = Paint.Style.STROKE
            strokePaint.color = borderColor
            strokePaint.strokeWidth = borderWidth

            val size = squircleRect * 2f
            val width = size - borderWidth
            // Shrinking by borderWidth over the full size moves each edge in by half the stroke,
            // so the stroke's outer edge meets the mask edge: radius 50 with border 4 gives 96/100
            // = 0.96.
            val factor = width / size
            // The path is already centered, so only scale it around the center
            matrix.setScale(factor, factor, offsetX + squircleRect, offsetY + squircleRect)
            path.transform(matrix)
            path.fillType = Path.FillType.WINDING
            canvas.drawPath(path, strokePaint)
        }

        return bitmap
    }
}
