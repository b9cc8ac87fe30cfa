/*
 * Draws a switch track: each draw clips the canvas to a rounded path matching the bounds and fills
 * it with the base paint. It then lays a faint white fill on top and paints a blurred copy shifted
 * 8dp down and right. The path and the base paint's mask filter are reused across draws.
 */
package com.vk.core.view.components.switch_

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

import com.vk.core.design.annotation.LegoThemeApi
import com.vk.core.ui.design.palette.R
import com.vk.core.util.Screen

@LegoThemeApi
class LegoSwitchTrackDrawable(context: Context) : ShapeDrawable() {

    private val cornerRadius = Screen.dpFloat(12f)

    private val clipPath = Path()

    private val trackPaint = Paint().apply {
        // An ARGB value with a low alpha byte, so only a faint white tint shows over the base
        // fill.
        color = 0x14ffffff
        style = Paint.Style.FILL
    }

    private val shadowFilter = BlurMaskFilter(Screen.dpFloat(16f), BlurMaskFilter.Blur.NORMAL)

    init {
        intrinsicWidth = Screen.dp(54)
        intrinsicHeight = Screen.dp(32)

        shape = RectShape()
        paint.color = context.getColor(R.color.vk_white)
    }

    override fun onDraw(shape: Shape, canvas: Canvas, paint: Paint) {
        clipPath.reset()
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        clipPath.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, Path.Direction.CW)

        val restoreCount = canvas.save()
        try {
            canvas.clipPath(clipPath)
            shape.draw(canvas, paint)
            canvas.drawPath(clipPath, trackPaint)
            // The clip set above still applies, so the shifted blurred copy is cut to the track
            // outline.
            canvas.translate(Screen.dpFloat(8f), Screen.dpFloat(8f))
            paint.maskFilter = shadowFilter
            canvas.drawPath(clipPath, paint)
            // Cleared so the blur does not carry over into later uses of the same paint.
            paint.maskFilter = null
        } finally {
            canvas.restoreToCount(restoreCount)
        }
    }
}
