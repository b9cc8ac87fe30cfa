/*
 * Clips its background and children to a rounded rectangle whose corner radii come from XML
 * attributes or from setCorners. The clip path is rebuilt from the view size in onSizeChanged and
 * after setCorners. draw applies the path before anything is painted.
 */
package com.selmetec.youla.design.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selmetec.youla.base.design.R

open class RoundedFrameLayout : FrameLayout {
    /**
     * Holds eight values, an x and a y radius for each corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    private val cornerRadii = Array(8) { 0f }
    private val clipPath = Path()
    private val bounds = RectF()

    constructor(context: Context) : super(context) {
        loadAttributes(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout)
        try {
            // radius sets all corners, then topRadius overwrites the top pair and bottomRadius the
            // bottom pair. The default of -1 marks a value as unset, so an explicit 0 still
            // squares those corners. For example, radius 12 with bottomRadius 0 gives a rounded
            // top and a square bottom.
            val radius: Float = a.getDimension(R.styleable.RoundedFrameLayout_radius, 0f)
            cornerRadii.fill(radius)
            val topRadius = a.getDimension(R.styleable.RoundedFrameLayout_topRadius, -1f)
            if (topRadius >= 0f) {
                cornerRadii.fill(topRadius, 0, 4)
            }
            val bottomRadius = a.getDimension(R.styleable.RoundedFrameLayout_bottomRadius, -1f)
            if (bottomRadius >= 0f) {
                cornerRadii.fill(bottomRadius, 4, 8)
            }
        } finally {
            a.recycle()
        }
        // Clears the will-not-draw flag, so the framework calls draw, and with it the clip, even
        // when there is no background.
        setWillNotDraw(false)
    }

    private fun updatePath() {
        clipPath.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // toFloatArray converts the boxed Array<Float> to the primitive array that addRoundRect
        // takes.
        clipPath.addRoundRect(bounds, cornerRadii.toFloatArray(), Path.Direction.CW)
        clipPath.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    /**
     * The parameter order differs from the storage order. Each value fills the x and y slots of
     * its corner.
     */
    fun setCorners(leftTop: Float, leftBottom: Float, rightBottom: Float, rightTop: Float) {
        cornerRadii[0] = leftTop
        cornerRadii[1] = leftTop

        cornerRadii[2] = rightTop
        cornerRadii[3] = rightTop

        cornerRadii[4] = rightBottom
        cornerRadii[5] = rightBottom

        cornerRadii[6] = leftBottom
        cornerRadii[7] = leftBottom

        // Rebuilds the path at once instead of waiting for a size change, then invalidate redraws
        // with the new corners.
        updatePath()
        invalidate()
    }
}
