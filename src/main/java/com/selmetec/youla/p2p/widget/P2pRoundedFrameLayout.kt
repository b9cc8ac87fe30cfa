/*
 * Rounds the corners of its children: after they draw, a DST_OUT paint fills a path covering
 * everything outside a rounded rectangle the size of the view, which clears those corner pixels.
 * The path depends on both size and radius, so a size change and setRadius each rebuild it; radius
 * starts at 0, which erases nothing.
 */
package com.selmetec.youla.p2p.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class P2pRoundedFrameLayout : FrameLayout {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var radius = 0f

    constructor(context: Context) : super(context) {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private fun updatePath() {
        path.reset()

        val width = width.toFloat()
        val height = height.toFloat()

        path.addRect(0f, 0f, width, height, Path.Direction.CW)

        val p = Path()
        val rect = RectF(0f, 0f, width, height)

        p.addRoundRect(
            rect,
            floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius),
            Path.Direction.CW)

        // The inverse fill type makes the path cover the area outside the rounded rectangle, so
        // with a 100x50 view and radius 8 only the corner slivers beyond the 8px arcs are cleared.
        p.fillType = Path.FillType.INVERSE_EVEN_ODD

        path.set(p)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first so the mask can erase their corners afterwards; in the reverse order
        // the children would paint over the cleared corners.
        super.dispatchDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
        updatePath()
    }
}
