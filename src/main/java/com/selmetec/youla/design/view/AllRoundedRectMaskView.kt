package com.selmetec.youla.design.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selmetec.youla.base.design.R

/**
 * Like RoundedRectMaskView, but all four corners are painted in the corners colour, so the content
 * underneath looks rounded on every side. The colour can be changed at runtime.
 */
class AllRoundedRectMaskView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val bounds = RectF()
    private val cornerRadius: Float

    init {
        val the = context.obtainStyledAttributes(attrs, R.styleable.RoundedRectMaskView)
        paint.color = the.getColor(R.styleable.RoundedRectMaskView_rrmv_cornersColor, Color.WHITE)
        cornerRadius = the.getDimension(R.styleable.RoundedRectMaskView_rrmv_radius, 8f * Resources.getSystem().displayMetrics.density)
        the.recycle()
    }

    fun setCornersColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = cornerRadius * 2
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        // Each corner: the square from the view corner, minus the quarter circle inside it.
        drawCorner(canvas, 0f, 0f, 0f, 0f, 180f)
        drawCorner(canvas, w, 0f, w - size, 0f, 270f)
        drawCorner(canvas, w, h, w - size, h - size, 0f)
        drawCorner(canvas, 0f, h, 0f, h - size, 90f)
    }

    private fun drawCorner(canvas: Canvas, cornerX: Float, cornerY: Float, left: Float, top: Float, startAngle: Float) {
        val size = cornerRadius * 2
        bounds.set(left, top, left + size, top + size)
        path.reset()
        path.moveTo(cornerX, cornerY)
        path.arcTo(bounds, startAngle, 90f)
        path.close()
        canvas.drawPath(path, paint)
    }
}
