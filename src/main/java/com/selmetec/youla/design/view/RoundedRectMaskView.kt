/*
 * Paints the area outside two rounded top corners in a solid color, so the view, laid over
 * content, makes that content's top corners look rounded. The color and radius are read once in
 * init, and onDraw fills one path per corner with the shared paint. onMeasure sizes the view from
 * padding and minimum size alone.
 */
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

class RoundedRectMaskView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path
    private val bounds: RectF
    private val cornerRadius: Float
    private val cornerWidth: Float
    private val cornerHeight: Float

    init {
        this.path = Path()
        val the = context.obtainStyledAttributes(attrs, R.styleable.RoundedRectMaskView)
        val cornersColor: Int = the.getColor(R.styleable.RoundedRectMaskView_rrmv_cornersColor, Color.WHITE)
        // The default radius is scaled by system density. For example, the default 8 at density 3.0 gives
        // 24 px.
        this.cornerRadius = the.getDimension(R.styleable.RoundedRectMaskView_rrmv_radius, 8f * Resources.getSystem().displayMetrics.density)
        the.recycle()
        paint.color = cornersColor
        this.bounds = RectF()
        // The arc's bounding square is twice the radius wide, so each quarter arc drawn in onDraw
        // has radius cornerRadius.
        this.cornerWidth = this.cornerRadius * 2
        this.cornerHeight = this.cornerWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // left top

        bounds.top = 0f
        bounds.left = 0f
        bounds.right = cornerWidth
        bounds.bottom = cornerHeight

        path.moveTo(0f, 0f)
        path.lineTo(cornerWidth, 0f)

        // The arc starts at the oval's top point (r, 0) and sweeps to its left point (0, r).
        // Closing back to (0, 0) then fills only the area outside the arc. For example, r = 24
        // gives an arc from (24, 0) to (0, 24).
        path.arcTo(bounds, -90f, -90f)
        canvas.drawPath(path, paint)
        // The path is reused for each corner and each frame, so it is cleared after every fill.
        path.reset()

        // right top
        bounds.top = 0f
        bounds.left = measuredWidth.toFloat()-cornerWidth
        bounds.right = measuredWidth.toFloat()
        bounds.bottom = cornerHeight

        path.moveTo(measuredWidth.toFloat(), 0f)
        path.lineTo(measuredWidth.toFloat(), 0f)

        // Angle -360 is the oval's rightmost point (w, r), so arcTo first adds a line down from
        // (w, 0). The arc then sweeps to the top point (w - r, 0).
        path.arcTo(bounds, -360f, -90f)
        canvas.drawPath(path, paint)
        path.reset()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val contentWidth = paddingLeft + paddingRight
        // Replaces the size that super measured. For example, with no padding and no minimum,
        // AT_MOST 500 gives 0, while EXACTLY 500 gives 500.
        val desiredWidth = Math.max(contentWidth, suggestedMinimumWidth)
        val contentHeight = paddingTop + paddingBottom
        val desiredHeight = Math.max(contentHeight, suggestedMinimumHeight)
        setMeasuredDimension(
                resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
                resolveSizeAndState(desiredHeight, heightMeasureSpec, 0))
    }
}
