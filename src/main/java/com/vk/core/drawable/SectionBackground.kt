/*
 * Draws a stretchable background from three visible drawables laid out in a row when the arrow
 * gravity is TOP or BOTTOM, or in a column when it is LEFT or RIGHT. The middle drawable keeps its
 * minimum size, and the two outer ones share the remaining space. Changing the gravity swaps which
 * stored drawables are visible, while dx/dy and the offsets shift the layout. Each of these
 * setters recomputes child bounds through onBoundsChange and then invalidates.
 */
package com.vk.core.drawable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.vk.core.util.Screen

@Suppress("unused", "UseIfInsteadOfWhen")
class SectionBackground : Drawable {

    /**
     * Positions in allParts used by the nine-argument layout; the gravity setter reads indices 4
     * to 7 for LEFT and RIGHT.
     */
    private companion object {
        private const val IDX_VERTICAL_LEFT = 0
        private const val IDX_VERTICAL_TOP = 1
        private const val IDX_VERTICAL_BOTTOM = 2
        private const val IDX_VERTICAL_RIGHT = 3
        private const val IDX_HORIZONTAL_LEFT = 4
        private const val IDX_HORIZONTAL_TOP = 5
        private const val IDX_HORIZONTAL_BOTTOM = 6
        private const val IDX_HORIZONTAL_RIGHT = 7
    }

    /**
     * Always three entries in drawing order: start side, middle arrow, end side.
     */
    private val visibleParts: Array<Drawable>
    /**
     * Every stored drawable, visible or not, so alpha and color filter reach parts that a later
     * gravity change reveals.
     */
    private val allParts: Array<Drawable>

    /**
     * Shift of the arrow along the row (dx) or the column (dy) from the centred position, in
     * pixels.
     */
    private var dx = 0
    private var dy = 0
    /**
     * Amounts by which the children's layout rect grows past this drawable's bounds; positive
     * values extend outward.
     */
    private var offsetLeft = 0
    private var offsetTop = 0
    private var offsetRight = 0
    private var offsetBottom = 0

    /**
     * When false, getPadding reports no padding.
     */
    var usePaddings: Boolean = false

    /**
     * @see Gravity.LEFT
     * @see Gravity.TOP
     * @see Gravity.RIGHT
     * @see Gravity.BOTTOM
     */
    @SuppressLint("RtlHardcoded")
    var arrowAbsoluteGravity: Int = Gravity.BOTTOM
        set(value) {
            // The early return avoids a relayout and redraw when nothing changed.
            if (value == field) {
                return
            }
            field = value
            // Values other than these four store the field but leave visibleParts as they were.
            when (value) {
                Gravity.TOP -> {
                    visibleParts[0] = allParts[IDX_VERTICAL_LEFT]
                    visibleParts[1] = allParts[IDX_VERTICAL_TOP]
                    visibleParts[2] = allParts[IDX_VERTICAL_RIGHT]
                }
                Gravity.BOTTOM -> {
                    visibleParts[0] = allParts[IDX_VERTICAL_LEFT]
                    visibleParts[1] = allParts[IDX_VERTICAL_BOTTOM]
                    visibleParts[2] = allParts[IDX_VERTICAL_RIGHT]
                }
                Gravity.LEFT -> {
                    visibleParts[0] = allParts[IDX_HORIZONTAL_TOP]
                    visibleParts[1] = allParts[IDX_HORIZONTAL_LEFT]
                    visibleParts[2] = allParts[IDX_HORIZONTAL_BOTTOM]
                }
                Gravity.RIGHT -> {
                    visibleParts[0] = allParts[IDX_HORIZONTAL_TOP]
                    visibleParts[1] = allParts[IDX_HORIZONTAL_RIGHT]
                    visibleParts[2] = allParts[IDX_HORIZONTAL_BOTTOM]
                }
            }
            // Swapping parts leaves the new children without bounds, so layout must be recomputed
            // before drawing.
            onBoundsChange(bounds)
            invalidateSelf()
        }

    @get:SuppressLint("RtlHardcoded")
    private val isHorizontal: Boolean
        get() = arrowAbsoluteGravity == Gravity.LEFT || arrowAbsoluteGravity == Gravity.RIGHT

    constructor(
        verticalLeft: Drawable,
        verticalTop: Drawable,
        verticalBottom: Drawable,
        verticalRight: Drawable,
        horizontalLeft: Drawable,
        horizontalTop: Drawable,
        horizontalBottom: Drawable,
        horizontalRight: Drawable
    ) {
        // Starts in BOTTOM order, matching the default arrowAbsoluteGravity.
        visibleParts = arrayOf(
            verticalLeft,
            verticalBottom,
            verticalRight
        )
        allParts = arrayOf(
            verticalLeft,
            verticalTop,
            verticalBottom,
            verticalRight,
            horizontalLeft,
            horizontalTop,
            horizontalBottom,
            horizontalRight
        )
    }

    constructor(
        left: Drawable,
        centerTop: Drawable,
        centerBottom: Drawable,
        right: Drawable
    ) {
        // With this form, allParts holds only the four entries for indices 0 to 3.
        visibleParts = arrayOf(left, centerBottom, right)
        allParts = arrayOf(left, centerTop, centerBottom, right)
    }

    /**
     * Each resource must resolve, or the !! throws; mutate keeps alpha and filter changes from
     * reaching other users of the same resource.
     */
    constructor(
        context: Context,
        @DrawableRes left: Int,
        @DrawableRes centerTop: Int,
        @DrawableRes centerBottom: Int,
        @DrawableRes right: Int
    ) : this(
        AppCompatResources.getDrawable(context, left)!!.mutate(),
        AppCompatResources.getDrawable(context, centerTop)!!.mutate(),
        AppCompatResources.getDrawable(context, centerBottom)!!.mutate(),
        AppCompatResources.getDrawable(context, right)!!.mutate()
    )

    constructor(
        context: Context,
        @DrawableRes verticalLeft: Int,
        @DrawableRes verticalTop: Int,
        @DrawableRes verticalBottom: Int,
        @DrawableRes verticalRight: Int,

        @DrawableRes horizontalLeft: Int,
        @DrawableRes horizontalTop: Int,
        @DrawableRes horizontalBottom: Int,
        @DrawableRes horizontalRight: Int
    ) : this(
        AppCompatResources.getDrawable(context, verticalLeft)!!.mutate(),
        AppCompatResources.getDrawable(context, verticalTop)!!.mutate(),
        AppCompatResources.getDrawable(context, verticalBottom)!!.mutate(),
        AppCompatResources.getDrawable(context, verticalRight)!!.mutate(),

        AppCompatResources.getDrawable(context, horizontalLeft)!!.mutate(),
        AppCompatResources.getDrawable(context, horizontalTop)!!.mutate(),
        AppCompatResources.getDrawable(context, horizontalBottom)!!.mutate(),
        AppCompatResources.getDrawable(context, horizontalRight)!!.mutate()
    )

    /**
     * Children are drawn in array order, so the end side paints over the arrow where they overlap.
     */
    override fun draw(canvas: Canvas) {
        for (part in visibleParts) {
            part.draw(canvas)
        }
    }

    /**
     * Column layout stacks heights, e.g. 10 + 20 + 30 = 60; a row takes the tallest child instead.
     */
    override fun getIntrinsicHeight(): Int {
        if (isHorizontal) {
            return visibleParts.sumBy { it.intrinsicHeight }
        }
        return visibleParts.maxByOrNull { it.intrinsicHeight }!!.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        if (isHorizontal) {
            return visibleParts.maxByOrNull { it.intrinsicWidth }!!.intrinsicWidth
        }
        return visibleParts.sumBy { it.intrinsicWidth }
    }

    /**
     * The offsets are subtracted in column mode, because onBoundsChange lays the children out in a
     * rect grown by them.
     */
    override fun getMinimumHeight(): Int {
        if (isHorizontal) {
            return visibleParts.sumBy { it.minimumHeight } - offsetTop - offsetBottom
        }
        return visibleParts.maxByOrNull { it.minimumHeight }!!.minimumHeight
    }

    override fun getMinimumWidth(): Int {
        if (isHorizontal) {
            return visibleParts.maxByOrNull { it.minimumWidth }!!.minimumWidth - offsetLeft - offsetRight
        }
        return visibleParts.sumBy { it.minimumWidth }
    }

    /**
     * Only the first visible part decides opacity.
     */
    override fun getOpacity(): Int = visibleParts.first().opacity

    /**
     * The middle part's padding gives the axis across the arrow, and the outer parts give the ends
     * along it. The result is true whenever usePaddings is set.
     */
    override fun getPadding(padding: Rect): Boolean {
        if (!usePaddings) {
            return false
        }

        // Half is taken by a right shift, e.g. 36 px gives 18 px on each side of the arrow.
        val arrowPaddingVertical = Screen.dp(12)
        val arrowPaddingVerticalHalf = arrowPaddingVertical shr 1

        if (isHorizontal) {
            visibleParts[1].getPadding(padding)
            padding.left += arrowPaddingVerticalHalf
            padding.right += arrowPaddingVerticalHalf

            visibleParts[0].getPadding(tempRect)
            padding.top = arrowPaddingVerticalHalf + tempRect.top

            visibleParts[2].getPadding(tempRect)
            // The bottom gets the full amount and the top only half.
            padding.bottom = arrowPaddingVertical + tempRect.bottom
        } else {
            // In a row, the left edge gets the full amount and the right edge half.
            visibleParts[1].getPadding(padding)
            padding.top += arrowPaddingVerticalHalf
            padding.bottom += arrowPaddingVerticalHalf

            visibleParts[0].getPadding(tempRect)
            padding.left = arrowPaddingVertical + tempRect.left

            visibleParts[2].getPadding(tempRect)
            padding.right = arrowPaddingVerticalHalf + tempRect.right
        }

        return true
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // The copy leaves the drawable's own bounds untouched while the offsets are applied.
        @Suppress("NAME_SHADOWING")
        val bounds = Rect(bounds)
        bounds.left -= offsetLeft
        bounds.right += offsetRight
        bounds.top -= offsetTop
        bounds.bottom += offsetBottom

        if (isHorizontal) {
            val centerArrowHeight = visibleParts[1].minimumHeight
            // Centring example: height 100, arrow 20 gives diff 40, so the parts get 0–40, 40–60
            // and 60–100 when dy and the offsets are 0.
            val diff = (bounds.height() - centerArrowHeight) / 2

            // The extra (offsetTop - offsetBottom) / 2 cancels the shift of the expanded centre,
            // so the arrow keeps its place relative to the unexpanded bounds, up to integer
            // rounding. No clamp is applied, so a large dy can push parts past the rect.
            visibleParts[0].setBounds(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.top + diff + dy + (offsetTop - offsetBottom) / 2
            )
            visibleParts[1].setBounds(
                bounds.left,
                visibleParts[0].bounds.bottom,
                bounds.right,
                visibleParts[0].bounds.bottom + centerArrowHeight
            )
            visibleParts[2].setBounds(
                bounds.left,
                visibleParts[1].bounds.bottom,
                bounds.right,
                bounds.bottom
            )
        } else {
            val centerArrowWidth = visibleParts[1].minimumWidth
            val diff = (bounds.width() - centerArrowWidth) / 2

            val startBoundary = bounds.left
            // The arrow's start may not pass the point where it would overflow the right edge. If
            // the arrow is wider than the rect, the limit collapses to the left edge.
            val endBoundary = (bounds.right - visibleParts[1].minimumWidth).coerceAtLeast(startBoundary)

            // Example: width 200, arrow 40 gives diff 80. With dx 30 the parts span 0–110, 110–150
            // and 150–200. With dx 200 the end clamps to 160, leaving the right part empty.
            visibleParts[0].setBounds(
                bounds.left,
                bounds.top,
                (diff + dx + bounds.left).coerceIn(startBoundary, endBoundary),
                bounds.bottom
            )
            // Each later part starts where the previous one ends, so part 0 must be placed first.
            visibleParts[1].setBounds(
                visibleParts[0].bounds.right,
                bounds.top,
                visibleParts[0].bounds.right + centerArrowWidth,
                bounds.bottom
            )
            visibleParts[2].setBounds(
                visibleParts[1].bounds.right,
                bounds.top,
                bounds.right,
                bounds.bottom
            )
        }
    }

    /**
     * Applied to allParts so a later gravity change shows parts already in step.
     */
    override fun setAlpha(alpha: Int) {
        allParts.forEach { it.alpha = alpha }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        allParts.forEach { it.colorFilter = colorFilter }
    }

    /**
     * The same pattern holds for setDy and setOffset: skip if unchanged, otherwise relayout
     * against the current bounds and redraw.
     */
    fun setDx(dx: Int) {
        if (this.dx == dx) {
            return
        }

        this.dx = dx

        onBoundsChange(bounds)
        invalidateSelf()
    }

    fun setDy(dy: Int) {
        if (this.dy == dy) {
            return
        }

        this.dy = dy

        onBoundsChange(bounds)
        invalidateSelf()
    }

    /**
     * All four values must match for the early return.
     */
    fun setOffset(left: Int, top: Int, right: Int, bottom: Int) {
        if (offsetLeft == left && offsetTop == top && offsetRight == right && offsetBottom == bottom) {
            return
        }

        this.offsetLeft = left
        this.offsetTop = top
        this.offsetRight = right
        this.offsetBottom = bottom

        onBoundsChange(bounds)
        invalidateSelf()
    }

    /**
     * Scratch rect reused by getPadding to read the outer parts' padding without allocating.
     */
    private val tempRect = Rect()
}
