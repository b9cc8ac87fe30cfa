/*
 * Fills a squircle centered in the drawable's bounds with a single color. The path is rebuilt from
 * the bounds at construction and again on every bounds change through
 * SquircleUtils.buildPathCentered, and draw only paints that cached path. The one paint carries
 * the color, alpha and color filter set through the property and the overrides.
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

class SquircleColorDrawable(private val curvature: Double = 3.9, @ColorInt color: Int = Color.TRANSPARENT) : Drawable() {

    private val path = Path().apply {
        fillType = Path.FillType.EVEN_ODD
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    @ColorInt
    var color: Int = color
        set(value) {
            // Equal values are ignored, so reassigning the current color does not trigger a
            // redraw.
            if (field != value) {
                field = value
                paint.color = value
                invalidateSelf()
            }
        }

    init {
        paint.setColor(color)

        validateSquircleCurvature(curvature)
        // Uses whatever bounds the drawable has at construction; with empty bounds the path is
        // only reset, and the visible shape appears once onBoundsChange supplies real bounds.
        SquircleUtils.buildPathCentered(path, curvature, bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        SquircleUtils.buildPathCentered(path, curvature, bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
