/*
 * Draws a count as centred text on a filled badge: a circle when the text has at most one
 * character, a rounded pill when it is longer. Bounds arrive through onBoundsChange, which stores
 * them in rectF, and draw reads that field, so bounds must be set before drawing. Intrinsic width
 * follows the same one-character rule, while height is fixed, so a host that sizes the drawable
 * from it gets a narrow badge for single digits and a wider one otherwise. This file shares one
 * JVM facade class with the typeface helper file.
 */
@file:JvmName("StoreModerationErrorCountDrawableKt")
@file:JvmMultifileClass

package com.selmetec.youla.store.info.show_case.presentation.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.store.R
import kotlin.math.min

/**
 * Corner radius in pixels, used for both axes of the pill shape.
 */
private const val ROUNDED_CORNER = 100f
internal class StoreModerationErrorCountDrawable(
    private val context: Context,
    number: Int,
    @ColorRes private val backgroundColor: Int,
    @ColorRes private val numberColor: Int
) : Drawable() {

    private val roundedWidth =
        context.resources.getDimension(R.dimen.store_moderation_error_rounded_drawable_width)

    private val circleWidth =
        context.resources.getDimension(R.dimen.store_moderation_error_circle_drawable_width)

    private val textSize =
        context.resources.getDimension(R.dimen.store_moderation_error_drawable_text_size)
    /**
     * The length of this string picks the shape: 7 gives "7" (circle), 12 gives "12" (pill), and
     * -3 is two characters, so it also gets the pill.
     */
    private val numberText = number.toString()
    /**
     * Assigned only in onBoundsChange; reading it before that throws, because it is lateinit.
     */
    private lateinit var rectF: RectF

    private val textPaint = Paint().apply {
        color = context.getColorCompat(numberColor)
        // Uses the one lazily created typeface, so every badge shares the same Typeface object.
        typeface = getTypeface()
        // Qualified this is required because, inside apply, the bare name would refer to the
        // Paint.textSize property being set.
        textSize = this@StoreModerationErrorCountDrawable.textSize
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    private val backgroundPaint = Paint().apply {
        color = context.getColorCompat(backgroundColor)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        when {
            numberText.length > 1 -> drawPillBackground(canvas, numberText)
            numberText.length == 1 || numberText.isEmpty() ->
                drawCircleBackground(canvas, numberText)
        }
    }

    private fun drawCircleBackground(canvas: Canvas, number: String) {
        val rectWidth = rectF.width()
        val rectHeight = rectF.height()
        // The radius is half the shorter side, so the circle fits non-square bounds: for 40x30
        // bounds the radius is 15, centred at (20, 15) from the top-left.
        val radius = min(rectWidth, rectHeight) / 2f
        val centerX = rectF.left + rectWidth / 2f
        val centerY = rectF.top + rectHeight / 2f

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        drawNumberText(canvas, number)
    }

    private fun drawPillBackground(canvas: Canvas, number: String) {
        canvas.drawRoundRect(rectF, ROUNDED_CORNER, ROUNDED_CORNER, backgroundPaint)
        drawNumberText(canvas, number)
    }

    private fun drawNumberText(canvas: Canvas, number: String) {
        val rectHeight = rectF.height()
        val rectWidth = rectF.width()
        val centerX = rectF.left + rectWidth / 2f
        // Ascent is negative and descent positive, so subtracting their half-sum lowers the
        // baseline until the glyphs are vertically centred. For ascent -30 and descent 8 the
        // baseline moves down by 11.
        val centerY = rectF.top + rectHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(number, centerX, centerY, textPaint)
    }

    /**
     * Alpha is applied to both paints, so the text and background fade together.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the area outside the circle or pill is left unpainted.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Height is always the circle size, so the pill keeps the circle's height and only grows
     * wider.
     */
    override fun getIntrinsicHeight() = circleWidth.toInt()

    override fun getIntrinsicWidth() = if (numberText.length > 1) {
        roundedWidth.toInt()
    } else {
        circleWidth.toInt()
    }

    override fun onBoundsChange(bounds: Rect) {
        rectF = RectF(bounds)
    }
}
