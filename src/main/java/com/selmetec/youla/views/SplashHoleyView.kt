/*
 * Draws a logo bitmap centred in the view and keeps the view slightly smaller than any scale set
 * on it. On every API level except 23, the paint uses DST_OUT, which clears already drawn pixels
 * wherever the bitmap is opaque. On API 23 the bitmap is instead drawn tinted white.
 */
package com.selmetec.youla.views

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selmetec.youla.R

class SplashHoleyView : View {
    private val SCALE_REDUCTION = 0.98f
    private val transparentPaint = Paint()
    private val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.splash_logo)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        transparentPaint.isAntiAlias = true
        transparentPaint.isFilterBitmap = true
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
            transparentPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        } else {
            transparentPaint.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
        }
        // These calls go through the overrides below, so the starting scale is 0.98 × 0.98 =
        // 0.9604.
        scaleX = SCALE_REDUCTION
        scaleY = SCALE_REDUCTION
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Offsets centre the bitmap; e.g. a 1080 px wide canvas and a 400 px bitmap give a left
        // edge of 340.
        canvas?.drawBitmap(bitmap, (canvas.width.toFloat() - bitmap.width) / 2, (canvas.height.toFloat() - bitmap.height) / 2, transparentPaint)
    }

    override fun setScaleX(scaleX: Float) {
        // Each requested scale is multiplied by 0.98, so setting 1 gives 0.98, and writing back a
        // value read from scaleX shrinks it again.
        super.setScaleX(scaleX * SCALE_REDUCTION)
    }

    override fun setScaleY(scaleY: Float) {
        super.setScaleY(scaleY * SCALE_REDUCTION)
    }
}
