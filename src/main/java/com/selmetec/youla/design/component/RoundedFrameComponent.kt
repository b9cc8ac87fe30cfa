/*
 * A FrameLayout that clips itself and its children to a rounded rectangle whose four corners can
 * have separate radii, and that caps its measured size at android:maxWidth and android:maxHeight.
 * Radii sit in an 8-slot array in the x,y-pair order Path.addRoundRect expects. Attributes apply
 * in sequence: uniform radius, then top or bottom pair, then single start/end corners, each step
 * overriding the one before. The clip path is rebuilt only in onSizeChanged, updateAllCorners and
 * updateTopCorners. Changes made through the corner setters therefore show only after the next
 * rebuild.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.selmetec.youla.base.design.R

/**
 * FrameLayout with any combination of start(left)/end(right) & top/bottom corners that can be rounded with different radius
 */
open class RoundedFrameComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()
    /**
     * Slots 0–1 are top-left, 2–3 top-right, 4–5 bottom-right and 6–7 bottom-left, with equal x
     * and y per corner; addRoundRect reads them as pixels.
     */
    private val cornerRadii: Array<Float> = Array(8) { 0f }
    /**
     * Int.MAX_VALUE means no cap unless the attribute is set.
     */
    private var maxWidthPx = Int.MAX_VALUE
    private var maxHeightPx = Int.MAX_VALUE

    /**
     * -1 marks a corner that was never given its own radius, and the getters return it as-is.
     */
    private var topStartCornerDp: Float = -1f
    private var topEndCornerDp: Float = -1f
    private var bottomStartCornerDp: Float = -1f
    private var bottomEndCornerDp: Float = -1f

    fun getTopStartCornerDp(): Float = topStartCornerDp

    fun getTopEndCornerDp(): Float = topEndCornerDp

    fun getBottomStartCornerDp(): Float = bottomStartCornerDp

    fun getBottomEndCornerDp(): Float = bottomEndCornerDp

    /**
     * Start is left in LTR (slots 0–1) and right in RTL (slots 2–3). A value of -1 or below is
     * stored but leaves the array unchanged.
     */
    fun setTopStartCornerDp(value: Float) {
        topStartCornerDp = value
        if (value > -1f) {
            val isLtr = isLtr()
            val start = if (isLtr) 0 else 2
            val end = if (isLtr) 2 else 4
            cornerRadii.fill(value, start, end)
        }
    }

    fun setTopEndCornerDp(value: Float) {
        topEndCornerDp = value
        if (value > -1f) {
            val isLtr = isLtr()
            val start = if (isLtr) 2 else 0
            val end = if (isLtr) 4 else 2
            cornerRadii.fill(value, start, end)
        }
    }

    /**
     * Bottom-start is bottom-left (6–7) in LTR and bottom-right (4–5) in RTL.
     */
    fun setBottomStartCornerDp(value: Float) {
        bottomStartCornerDp = value
        if (value > -1f) {
            val isLtr = isLtr()
            val start = if (isLtr) 6 else 4
            val end = if (isLtr) 8 else 6
            cornerRadii.fill(value, start, end)
        }
    }

    /**
     * Bottom-end is bottom-right (4–5) in LTR and bottom-left (6–7) in RTL.
     */
    fun setBottomEndCornerDp(value: Float) {
        bottomEndCornerDp = value
        if (value > -1f) {
            val isLtr = isLtr()
            val start = if (isLtr) 4 else 6
            val end = if (isLtr) 6 else 8
            cornerRadii.fill(value, start, end)
        }
    }

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameComponent).also { ta ->
            try {
                // getDimension returns pixels; the Int.MAX_VALUE float default converts back to
                // Int.MAX_VALUE because Float.toInt clamps.
                maxWidthPx = ta.getDimension(R.styleable.RoundedFrameComponent_android_maxWidth, Int.MAX_VALUE.toFloat()).toInt()
                maxHeightPx = ta.getDimension(R.styleable.RoundedFrameComponent_android_maxHeight, Int.MAX_VALUE.toFloat()).toInt()

                val radius = ta.getDimension(R.styleable.RoundedFrameComponent_yds_corner_radius, 0f)
                // Example in LTR: corner_radius 8, top_corners_radius 16 and bottom_end 4 give
                // [16,16,16,16,4,4,8,8].
                cornerRadii.fill(radius)

                val topRadius =
                    ta.getDimension(R.styleable.RoundedFrameComponent_yds_top_corners_radius, -1f)
                // The -1 default means only an explicitly set radius applies, including 0.
                if (topRadius >= 0f) {
                    cornerRadii.fill(topRadius, 0, 4)
                }
                val bottomRadius =
                    ta.getDimension(R.styleable.RoundedFrameComponent_yds_bottom_corners_radius, -1f)
                if (bottomRadius >= 0f) {
                    cornerRadii.fill(bottomRadius, 4, 8)
                }

                setTopStartCornerDp(
                    ta.getDimension(R.styleable.RoundedFrameComponent_yds_top_start_corner_radius, -1f))
                setTopEndCornerDp(
                    ta.getDimension(R.styleable.RoundedFrameComponent_yds_top_end_corner_radius, -1f))
                setBottomStartCornerDp(
                    ta.getDimension(R.styleable.RoundedFrameComponent_yds_bottom_start_corner_radius, -1f))
                setBottomEndCornerDp(
                    ta.getDimension(R.styleable.RoundedFrameComponent_yds_bottom_end_corner_radius, -1f))

            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                ta.recycle()
            }
        }
        // FrameLayout skips drawing by default; clearing that flag lets the draw override run, so
        // the clip is applied.
        setWillNotDraw(false)
    }

    private fun isLtr() = layoutDirection == View.LAYOUT_DIRECTION_LTR

    /**
     * The rectangle covers the whole view. toFloatArray copies the boxed array each time the path
     * is rebuilt.
     */
    private fun updatePath() {
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, cornerRadii.toFloatArray(), Path.Direction.CW)
        path.close()
    }

    override fun draw(canvas: Canvas) {
        // Clipping before super.draw keeps the background, the content and the children inside the
        // rounded shape.
        canvas.clipPath(path)
        super.draw(canvas)
    }

    /**
     * An oversized spec becomes EXACTLY the cap. With maxWidth 300px and AT_MOST 500, the view
     * gets EXACTLY 300 even if its content is smaller.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val newWidthMeasureSpec = if (width > maxWidthPx) {
            MeasureSpec.makeMeasureSpec(maxWidthPx, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val newHeightMeasureSpec = if(height > maxHeightPx) {
            MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change invalidates the old path, so it is rebuilt to the new bounds.
        updatePath()
    }

    fun updateAllCorners(radius: Float) {
        // Nothing is rebuilt when all eight slots already equal the radius.
        if (cornerRadii.count { it == radius } != cornerRadii.size) {
            cornerRadii.fill(radius)
            updatePath()
            invalidate()
        }
    }

    /**
     * Slots 0–3 cover top-left and top-right whatever the layout direction, and the path is always
     * rebuilt.
     */
    fun updateTopCorners(radius: Float) {
        cornerRadii.fill(radius, 0, 4)
        updatePath()
        invalidate()
    }
}
