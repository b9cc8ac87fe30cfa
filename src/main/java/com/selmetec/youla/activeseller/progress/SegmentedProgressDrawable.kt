/*
 * Draws segmentsCount equal bars separated by fixed gaps, clipped to a rounded rectangle that
 * matches the bounds. The drawable level, which ProgressBar scales to 0..10000, sets the filled
 * fraction. Segments before the progress point are drawn in the success color. The segment holding
 * that point is split into success and hint parts, and every later segment is drawn in the hint
 * color. onBoundsChange rebuilds the clip path that draw relies on, and onLevelChange triggers a
 * redraw.
 */
package com.selmetec.youla.activeseller.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.utils.getDpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat

class SegmentedProgressDrawable(
    context: Context,
    private val segmentsCount: Int
) : Drawable() {

    private val successColor = context.getColorCompat(R.color.icon_success)

    private val hintColor = context.getColorCompat(R.color.icon_hint)

    private val paint = Paint()

    /**
     * Reused on every draw. It is reset at the start of drawSegments and shifted right once per
     * segment.
     */
    private val segmentRect = RectF()

    private val clipPath = Path()

    private val cornerRadius = 4.getDpToPxF()

    private val segmentGap = 2.getDpToPxF()

    private fun drawSegments(canvas: Canvas) {
        // For example, level 5000 gives a progress of 0.5.
        val progress: Float = level.toFloat() / 10000F

        val rect = bounds
        val contentWidth = rect.width().toFloat()

        // The gaps are removed before the width is divided. For example, 100 px wide with 5
        // segments and 2 px gaps gives (100 - 8) / 5 = 18.4 px per segment.
        val segmentWidth =
            ((contentWidth - (segmentsCount - 1) * segmentGap) / segmentsCount)

        segmentRect.set(0F, 0F, segmentWidth, rect.height().toFloat())

        // The color is reset on each draw because the previous pass left it as the hint color.
        paint.color = successColor
        for (index in 0 until segmentsCount) {

            val segmentProgressStart = index.toFloat() / segmentsCount

            // Both ends are inclusive. On a boundary such as 0.4 with 5 segments, segments 1 and 2
            // both match: segment 1 fills completely and segment 2 fills to zero width. At
            // progress 0, segment 0 matches with an empty fill.
            val inSegmentProgress: Boolean =
                segmentProgressStart <= progress &&
                    progress <= (index + 1).toFloat() / segmentsCount

            if (inSegmentProgress) {
                // The segment holding the current progress is split: filled part, then the rest in hint color
                val leftSegment = segmentRect.left
                val topSegment = segmentRect.top
                val bottomSegment = segmentRect.bottom
                // Converts the progress left over inside this segment into width. With 5 segments
                // and progress 0.5, segment 2 starts at 0.4, so 5 * 0.1 = 0.5 of the segment is
                // filled.
                val progressSegmentRight = leftSegment +
                    segmentsCount * segmentWidth * (progress - segmentProgressStart)

                canvas.drawRect(
                    leftSegment,
                    topSegment,
                    progressSegmentRight,
                    bottomSegment,
                    paint
                )
                // After the split segment, the paint stays in the hint color, so every later
                // segment is drawn in hint.
                paint.color = hintColor

                canvas.drawRect(
                    progressSegmentRight,
                    segmentRect.top,
                    segmentRect.right,
                    segmentRect.bottom,
                    paint
                )
            } else {
                canvas.drawRect(segmentRect, paint)
            }

            // Moves to the next segment position, one segment width plus the gap to the right.
            segmentRect.offset(segmentRect.width() + segmentGap, 0F)
        }
    }

    override fun draw(canvas: Canvas) {
        // Requires onBoundsChange to have built the path first. Clipping rounds only the outer
        // corners of the whole bar.
        canvas.clipPath(clipPath)
        drawSegments(canvas)
    }

    /**
     * Alpha and color filters are ignored.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        clipPath.reset()
        clipPath.addRoundRect(RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW)
        super.onBoundsChange(bounds)
    }

    /**
     * Returns true to report that the change affects drawing.
     */
    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }
}
