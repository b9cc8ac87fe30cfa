/*
 * Clips a FrameLayout and all it draws, children included, to a rectangle with a separate radius
 * per corner. Radii come from the radius, topRadius and bottomRadius attributes at construction or
 * from setCorners later. Both write the shared corners array, which updatePath turns into the clip
 * path on each size change, and draw applies that path before any content, so the shape follows
 * the radii last set.
 */
package com.selmetec.youla.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selmetec.youla.core.R

open class RoundedFrameLayout : FrameLayout {
    private val rect = RectF()
    private val path = Path()
    /**
     * Eight values, an x and a y radius per corner, clockwise from top left as Path.addRoundRect
     * expects; indices 0-3 are the top corners and 4-7 the bottom ones.
     */
    private var corners = Array(8) { 0f }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun setCorners(leftTop: Float, leftBottom: Float, rightBottom: Float, rightTop: Float) {
        corners.let {
            // top left
            it[0] = leftTop
            it[1] = leftTop
            // top right
            it[2] = rightTop
            it[3] = rightTop
            // bottom right
            it[4] = rightBottom
            it[5] = rightBottom
            // bottom left
            it[6] = leftBottom
            it[7] = leftBottom
        }

        // Rebuilt here because onSizeChanged only fires on size changes; before the first layout
        // the rect is 0 by 0 and the path is empty.
        updatePath()
        invalidate()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updatePath()
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(path)
        super.draw(canvas)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout)
        try {
            typedArray.getDimension(R.styleable.RoundedFrameLayout_radius, 0f).let {
                corners.fill(it)
            }
            // Side radii default to -1, so an unset attribute keeps the shared radius; e.g. radius
            // 8 with topRadius 16 gives 16,16,16,16,8,8,8,8.
            typedArray.getDimension(R.styleable.RoundedFrameLayout_topRadius, -1f).let {
                if (it >= 0) {
                    corners.fill(it, 0, 4)
                }
            }
            typedArray.getDimension(R.styleable.RoundedFrameLayout_bottomRadius, -1f).let {
                if (it >= 0) {
                    corners.fill(it, 4, 8)
                }
            }

        } finally {
            typedArray.recycle()
        }

        // Layouts usually skip their own draw pass, and then the clip in draw would not be
        // applied.
        setWillNotDraw(false)
    }

    private fun updatePath() {
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, corners.toFloatArray(), Path.Direction.CW)
        path.close()
    }
}
