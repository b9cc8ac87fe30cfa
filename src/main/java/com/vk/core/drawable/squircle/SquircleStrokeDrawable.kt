/*
 * Strokes the outline of a squircle centered in the drawable's bounds. Width and color are held on
 * one stroke paint. updatePath rebuilds the cached path at construction, on bounds changes and
 * whenever the stroke width changes, because the inset from the bounds depends on that width; draw
 * only strokes the cached path.
 */
package com.vk.core.drawable.squircle

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.vk.core.shape.validateSquircleCurvature
import kotlin.math.roundToInt

class SquircleStrokeDrawable(private val curvature: Double = 3.9, strokeWidth: Float = 0f, @ColorInt strokeColor: Int = Color.TRANSPARENT) : Drawable() {

    private val path = Path()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var strokeWidth: Float = strokeWidth
        set(value) {
            // A new width rebuilds the path before invalidating, so the next draw uses the
            // matching inset.
            if (field != value) {
                field = value
                paint.strokeWidth = value
                updatePath(bounds)
                invalidateSelf()
            }
        }

    @ColorInt
    var strokeColor: Int = strokeColor
        set(value) {
            // Color changes leave the path alone, since the geometry does not depend on color.
            if (field != value) {
                field = value
                paint.color = value
                invalidateSelf()
            }
        }

    init {
        validateSquircleCurvature(curvature)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor

        updatePath(bounds)
    }

    private fun updatePath(bounds: Rect?) {
        // Android centers strokes on the path, so insetting by half the width keeps the outer edge
        // inside the bounds: width 3 gives 1.5, rounded to 2, and bounds 0,0,100,80 become
        // 2,2,98,78.
        val inflateSize = (strokeWidth / 2f).roundToInt()
        val targetBounds = if (bounds != null && bounds.width() > 2 * inflateSize && bounds.height() > 2 * inflateSize) {
            Rect(bounds.left + inflateSize, bounds.top + inflateSize, bounds.right - inflateSize, bounds.bottom - inflateSize)
        } else {
            // Null bounds, or bounds no wider or taller than twice the inset, are passed on
            // unchanged, so there the stroke can reach past the bounds.
            bounds
        }

        SquircleUtils.buildPathCentered(path, curvature, targetBounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        updatePath(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
