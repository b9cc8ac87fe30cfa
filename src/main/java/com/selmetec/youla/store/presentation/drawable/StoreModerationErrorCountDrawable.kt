/*
 * Draws a filled badge showing an integer count: a circle when the number's text is one character,
 * otherwise a pill-shaped rounded rectangle. Sizes, text size and colors are read from resources
 * once, in the constructor, and the text never changes after that. draw picks the shape, fills it
 * with the background paint and then centers the number on top. Alpha and color filter always
 * apply to both paints together.
 */
package com.selmetec.youla.store.presentation.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes

import com.selmetec.youla.store.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import kotlin.math.min

class StoreModerationErrorCountDrawable(
    private val context: Context,
    number: Int,
    @ColorRes private val backgroundColor: Int,
    @ColorRes private val numberColor: Int
) : Drawable() {
    private val roundedDrawableWidth: Float
    private val circledDrawableWidth: Float
    private val textSize: Float
    private val drawText: String
    private val rect: Rect
    private val textPaint: Paint
    private val backgroundPaint: Paint

    init {
        roundedDrawableWidth = context.resources.getDimension(R.dimen.store_moderation_error_rounded_drawable_width)
        circledDrawableWidth = context.resources.getDimension(R.dimen.store_moderation_error_circle_drawable_width)
        textSize = context.resources.getDimension(R.dimen.store_moderation_error_drawable_text_size)
        drawText = number.toString()

        rect = Rect()
        textPaint = Paint().apply {
            color = context.getColorCompat(numberColor)
            typeface = TYPE_FACE_MEDIUM
            textSize = this@StoreModerationErrorCountDrawable.textSize
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        backgroundPaint = Paint().apply {
            color = context.getColorCompat(backgroundColor)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun draw(canvas: Canvas) {
        // The choice rests on character count, so 7 draws a circle while 10 or -1 draws the pill.
        if (drawText.length > 1) {
            drawRoundRectWithText(canvas, drawText)
        } else {
            drawCircleWithText(canvas, drawText)
        }
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * This uses the same length test as draw, so the reported width fits the chosen shape.
     */
    override fun getIntrinsicWidth(): Int =
        if (drawText.length > 1) roundedDrawableWidth.toInt() else circledDrawableWidth.toInt()

    private fun drawRoundRectWithText(canvas: Canvas, text: String) {
        // Coordinates start at 0,0 and use only the bounds' size, ignoring bounds.left and
        // bounds.top.
        canvas.drawRoundRect(
            0f,
            0f,
            bounds.width().toFloat(),
            bounds.height().toFloat(),
            100f,
            100f,
            backgroundPaint
        )
        drawTextInCenter(canvas, text)
    }

    private fun drawCircleWithText(canvas: Canvas, text: String) {
        val width = bounds.width()
        val height = bounds.height()
        // The smaller side sets the radius. For 41x30 bounds the radius is 15, and integer
        // division puts the center at 20,15.
        val radius = min(width, height) / 2f
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, backgroundPaint)
        drawTextInCenter(canvas, text)
    }

    private fun drawTextInCenter(canvas: Canvas, text: String) {
        // The text is centered on the canvas clip bounds rather than the drawable bounds, and rect
        // is reused between draws.
        canvas.getClipBounds(rect)
        val cHeight = rect.height()
        val x = rect.width() / 2f
        // Ascent is negative, so this moves the baseline down until the glyphs' middle sits at the
        // center. For example, ascent -28 and descent 7 on a 40 px clip give y = 20 + 10.5 = 30.5.
        val y = cHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, x, y, textPaint)
    }
}
