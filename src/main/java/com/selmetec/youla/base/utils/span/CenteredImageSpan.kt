package com.selmetec.youla.base.utils.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.models.Margins

/**
 * An image span centred on the line's text rather than sitting on its baseline; [margins] add
 * space around the image (top moves it down).
 */
class CenteredImageSpan(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val margins: Margins = Margins()
) : ImageSpan(context, drawableRes) {

    private val image: Drawable? = ContextCompat.getDrawable(context, drawableRes)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    override fun getDrawable(): Drawable = image ?: super.getDrawable()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val textMetrics = paint.fontMetricsInt
            val textCentre = (textMetrics.descent + textMetrics.ascent) / 2
            val half = (bounds.height() + margins.top + margins.bottom) / 2
            fm.ascent = minOf(textMetrics.ascent, textCentre - half)
            fm.descent = maxOf(textMetrics.descent, textCentre + half)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return margins.start + bounds.right + margins.end
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val image = drawable
        val textMetrics = paint.fontMetricsInt
        val textCentre = y + (textMetrics.descent + textMetrics.ascent) / 2
        val imageTop = textCentre - image.bounds.height() / 2 + margins.top - margins.bottom
        canvas.save()
        canvas.translate(x + margins.start, imageTop.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
