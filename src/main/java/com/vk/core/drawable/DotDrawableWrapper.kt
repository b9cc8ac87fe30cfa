package com.vk.core.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.vk.core.util.Screen

/**
 * Позволяет рисовать в верхнем правом углу кружок(точку)
 * Важно - в случае - когда оборачиваемый дравабле имеет паддинги - указывать их в paddingPx
 *
 * @param [drawable] - дравабл который есть смысл обернуть
 * @param [paddingPx] - паддинг - передавать в случае если мы оборачиваем дравабле с ненулевым паддингом
 * @param [radiusPx] - радиус точки (цвет передается в [dotColor])- изначально 3 дп
 * @param [dotColor] - цвет точки - изначально красный
 */
class DotDrawableWrapper(
        drawable: Drawable,
        val paddingPx: Rect = Rect(),
        val radiusPx: Float = Screen.dpFloat(3f),
        @ColorInt val dotColor: Int = Color.RED
) : DrawableWrapper(drawable) {

    private val dotPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = dotColor
        strokeWidth = 0f
    }

    /**
     * Redraws on change so the dot shows or hides at once.
     */
    var isDotEnabled = true
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (isDotEnabled) {
            // X is taken from the wrapped drawable's intrinsic width, not from bounds. Example:
            // width 24, radius 3, right padding 2 give x = 19 and y = top padding + 3.
            canvas.drawCircle(
                drawable.intrinsicWidth.toFloat() - radiusPx - paddingPx.right,
                paddingPx.top + radiusPx,
                radiusPx,
                dotPaint
            )
        }
    }
}
