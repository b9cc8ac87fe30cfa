/*
 * Fills the view's bounds with one colour, except for the ellipse inscribed in them, which stays
 * transparent, so whatever lies below shows through an oval or circular window.
 */
package com.selmetec.youla.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.selmetec.youla.R

class RoundedCornersMaskView : View {

    private val path: Path
    private val paint: Paint
    private val rect: RectF

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersMaskView)
        // Reads the first attribute of the styleable and falls back to -1, which as an ARGB int is
        // opaque white.
        val color = arr.getColor(0, -1)
        arr.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)

        path = Path()

        rect = RectF()
        rect.left = 0f
        rect.top = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        path.moveTo(0f, 0f)
        path.lineTo(width / 2, 0f)
        rect.right = width
        rect.bottom = height
        // The arc starts at the top centre, where the line ended, and sweeps counter-clockwise
        // while the rectangle edges run clockwise. Under the default winding fill, the ellipse's
        // interior therefore nets zero and is left unpainted.
        path.arcTo(rect, -90f, -359f)
        path.lineTo(width, 0f)
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.lineTo(0f, 0f)
        path.close()
        canvas.drawPath(path, paint)
        // The path is rebuilt from the current size on every draw, so it is cleared for the next
        // call.
        path.reset()
    }
}
