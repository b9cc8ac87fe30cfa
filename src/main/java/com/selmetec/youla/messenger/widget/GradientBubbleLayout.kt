/*
 * Draws a message bubble behind its children. dispatchDraw first fills the whole view with a color
 * or erases it, then paints the chat background color over the outside of each rounded corner, and
 * only then draws the children. Each corner is drawn in its own square, as wide as the largest
 * radius, so corners can have different radii. setBubble stores the radii and setColor picks fill
 * or erase; both only set fields read by the next draw.
 */
package com.selmetec.youla.messenger.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.messenger.util.initRect
import com.selmetec.youla.messenger.util.initRoundRect

class GradientBubbleLayout : FrameLayout {

    /**
     * Fill for the bubble body; it keeps Paint's default black until setColor passes a color.
     */
    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var leftBottomRadius = 0
    private var leftTopRadius = 0
    private var rightBottomRadius = 0
    private var rightTopRadius = 0
    /**
     * Largest of the four radii and the side of every corner square; 0 leaves the corner clips
     * empty, so no corner is painted.
     */
    private var maxRadius = 0
    private var useClearPaint = false

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    private fun initPaints() {
        backgroundPaint.color = resources.getColor(context, R.color.background_chat)
        backgroundPaint.style = Paint.Style.FILL_AND_STROKE
        // DST_OUT removes destination pixels where it draws, so drawing with it erases rather than
        // fills.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * Declared below initPaints yet already set when initPaints runs, because property
     * initializers run right after the super call and before any constructor body.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun createBubblePath(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        leftBottomRadius: Int,
        leftTopRadius: Int,
        rightBottomRadius: Int,
        rightTopRadius: Int
    ): Path {
        val squarePath = Path()
        squarePath.initRect(left, top, right, bottom)
        val roundCornerPath = Path()
        roundCornerPath.initRoundRect(
            left,
            top,
            right,
            bottom,
            leftBottomRadius,
            leftTopRadius,
            rightBottomRadius,
            rightTopRadius
        )
        // Inverse fill paints everything outside the rounded shape, which after clipping is only
        // the corner area beyond the arc.
        roundCornerPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        squarePath.set(roundCornerPath)
        return squarePath
    }

    private fun drawCorner(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        leftBottomRadius: Int,
        leftTopRadius: Int,
        rightBottomRadius: Int,
        rightTopRadius: Int
    ) {
        // Clip to one corner square so the inverse path paints only there; restoring afterwards
        // keeps this clip from shrinking the next corner or the children.
        val saveCount = canvas.save()
        canvas.clipRect(left, top, right, bottom)
        val path = createBubblePath(
            left,
            top,
            right,
            bottom,
            leftBottomRadius,
            leftTopRadius,
            rightBottomRadius,
            rightTopRadius
        )
        canvas.drawPath(path, paint)
        canvas.restoreToCount(saveCount)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val rect = Rect(0, 0, width, height)
        // The body is painted first, so the corner masks and then the children land on top of it.
        if (useClearPaint) {
            canvas.drawRect(rect, clearPaint)
        } else {
            canvas.drawRect(rect, colorPaint)
        }

        // Example: with height 100 and maxRadius 16, the bottom-left square spans x 0..16 and y
        // 84..100 and gets only leftBottomRadius.
        drawCorner(
            canvas,
            backgroundPaint,
            0,
            height - maxRadius,
            maxRadius,
            height,
            leftBottomRadius,
            0,
            0,
            0
        ) // Левый нижний угол
        drawCorner(
            canvas,
            backgroundPaint,
            0,
            0,
            maxRadius,
            maxRadius,
            0,
            leftTopRadius,
            0,
            0
        ) // Левый верхний угол
        drawCorner(
            canvas,
            backgroundPaint,
            width - maxRadius,
            height - maxRadius,
            width,
            height,
            0,
            0,
            rightBottomRadius,
            0
        ) // Правый нижний угол
        drawCorner(
            canvas,
            backgroundPaint,
            width - maxRadius,
            0,
            width,
            maxRadius,
            0,
            0,
            0,
            rightTopRadius
        ) // Правый верхний угол
        super.dispatchDraw(canvas)
    }

    fun setBubble(
        leftBottomRadius: Int,
        leftTopRadius: Int,
        rightBottomRadius: Int,
        rightTopRadius: Int
    ) {
        this.leftBottomRadius = leftBottomRadius
        this.leftTopRadius = leftTopRadius
        this.rightBottomRadius = rightBottomRadius
        this.rightTopRadius = rightTopRadius
        // Radii 4, 16, 16, 16 give maxRadius 16 and a 32 by 32 minimum, so a view at least that
        // big keeps opposite corner squares from overlapping.
        maxRadius = maxOf(leftBottomRadius, leftTopRadius, rightBottomRadius, rightTopRadius)
        minimumWidth = maxRadius * 2
        minimumHeight = maxRadius * 2
    }

    fun setColor(color: Int?) {
        // null selects the erasing paint instead of a color; a non-null value also turns erasing
        // off.
        if (color == null) {
            useClearPaint = true
        } else {
            colorPaint.color = color
            useClearPaint = false
        }
    }
}
