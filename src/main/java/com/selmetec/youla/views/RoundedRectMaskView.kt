/*
 * Paints the area outside rounded top-left and top-right corners in a solid mask colour, white by
 * default, so whatever lies under this view looks rounded at the top. The radius defaults to 8 dp,
 * and each arc is traced inside a square twice the radius wide sitting in its corner. onDraw
 * builds one corner path, fills it, resets it and reuses the same Path and RectF for the next
 * corner, so no objects are created per frame.
 */
package com.selmetec.youla.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.utils.ScreenUtils

class RoundedRectMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val rectWidth: Float
    private val rectHeight: Float
    private val path: Path
    private val rect: RectF
    private val borderRadius: Float
    private val cornersPaint: Paint

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedRectMaskView
        )

        val maskColor = typedArray.getColor(
            1,
            Color.WHITE
        )

        val defaultRadius = 8f
        borderRadius = typedArray.getDimension(
            2,
            ScreenUtils.dpToPxFloat(defaultRadius)
        )

        typedArray.recycle()

        cornersPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        cornersPaint.color = maskColor

        path = Path()
        rect = RectF()
        rectWidth = borderRadius * 2
        rectHeight = borderRadius * 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With wrap_content the result is just the padding or suggested minimum, while an exact
        // size from the parent wins; the size set by super is overwritten.
        val minw: Int = Math.max(paddingLeft + paddingRight, suggestedMinimumWidth)
        val w: Int = resolveSizeAndState(minw, widthMeasureSpec, 0)
        val minh: Int = Math.max(paddingTop + paddingBottom, suggestedMinimumHeight)
        val h: Int = resolveSizeAndState(minh, heightMeasureSpec, 0)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // top left
        rect.top = 0f
        rect.left = 0f
        rect.right = rectWidth
        rect.bottom = rectHeight

        path.moveTo(0F, 0F)
        path.lineTo(rectWidth, 0F)
        // Sweeps -90 degrees from the circle's top (r, 0) to its left edge (0, r); arcTo first
        // joins (2r, 0) to (r, 0), so the filled shape is the corner between the square's edges
        // and the arc.
        path.arcTo(rect, -90F, -90F)

        canvas.drawPath(path, cornersPaint)
        path.reset()

        // top right
        rect.top = 0F
        rect.left = measuredWidth - rectWidth
        rect.right = measuredWidth.toFloat()
        rect.bottom = rectHeight

        path.moveTo(measuredWidth.toFloat(), 0F)
        path.lineTo(measuredWidth.toFloat(), 0F)
        // Starts at 0 degrees, the right edge (width, r), and sweeps to the top point (width - r,
        // 0), enclosing the top-right corner outside the arc.
        path.arcTo(rect, -360F, -90F)

        canvas.drawPath(path, cornersPaint)
        path.reset()
    }
}
