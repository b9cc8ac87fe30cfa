/*
 * Draws a divider image as a cut-out: the image is rendered into an ARGB bitmap at the view's
 * size, and onDraw blits that bitmap with a DST_OUT paint, which clears canvas pixels wherever the
 * image is opaque. The cached bitmap links onSizeChanged to onDraw, and nothing is drawn until a
 * non-zero size arrives.
 */
package com.selmetec.youla.promocodes.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selmetec.youla.promocodes.R

/**
 * Кеширующий view для отрисовки разделителя. Картинка разделителя рисуется в bitmap и
 * накладывается в режиме DST_OUT, вырезая свою форму из уже нарисованного
 */
class PromocodeDividerView : View {
    /**
     * Filtering smooths the bitmap draw; each constructor sets the DST_OUT transfer mode on this
     * paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var cachedBitmap: Bitmap? = null

    constructor(context: Context) : super(context) {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun onDraw(canvas: Canvas) {
        // With no bitmap (zero size so far), nothing is drawn.
        cachedBitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) } ?: return
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The old bitmap no longer matches the size, so its memory is freed before it is replaced.
        cachedBitmap?.recycle()
        // A zero width or height would make Bitmap.createBitmap throw, so null is kept instead.
        cachedBitmap = if (w > 0 && h > 0) createDividerBitmap() else null
    }

    private fun createDividerBitmap(): Bitmap {
        val dividerBmp = ContextCompat.getDrawable(context, R.drawable.promocodes_img_divider)!!
        // width and height already hold the new size when onSizeChanged runs.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        dividerBmp.setBounds(0, 0, canvas.width, canvas.height)
        dividerBmp.draw(canvas)
        return bitmap
    }
}
