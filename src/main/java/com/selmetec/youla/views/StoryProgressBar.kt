/*
 * Draws a horizontal row of rounded segments for a sequence of story items. Segments before the
 * current one are filled, the current one is filled up to the given progress fraction, and later
 * ones use the dimmer paint. setPostitionAndCount and onMeasure rebuild or remap the segment
 * rectangles held in bars, and updateProgress derives the partial rectangle from the current
 * segment. onDraw only reads that shared state. Segments exist only after a measure pass with a
 * positive count, so progress updates before that are ignored.
 */
package com.selmetec.youla.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.getDpToPxF

import kotlin.math.max

class StoryProgressBar @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val basePaint: Paint = Paint()
    private val progressPaint: Paint = Paint()
    private var itemsCount: Int = 0
    private var currentItem: Int = 0
    private var currentBarItem: Int = 0
    private val bars: MutableList<RectF> = ArrayList<RectF>()
    private var currentProgressBar: RectF = RectF()
    /**
     * Integer.MAX_VALUE means segment width has no cap unless spb_barMaxWidth is set.
     */
    private var maxBarWidth: Int = Integer.MAX_VALUE
    private var barsSpacing = getDpToPx(2)
    private val cornerRadius: Float = getDpToPxF(1)


    init {
        basePaint.color = ContextCompat.getColor(getContext(), com.selmetec.youla.core.R.color.white_40)
        progressPaint.color = ContextCompat.getColor(getContext(), com.selmetec.youla.core.R.color.white)
        if (attrs != null) {
            val a: TypedArray = context!!.obtainStyledAttributes(attrs, com.selmetec.youla.core.R.styleable.StoryProgressBar)
            maxBarWidth = a.getDimensionPixelOffset(com.selmetec.youla.core.R.styleable.StoryProgressBar_spb_barMaxWidth, Integer.MAX_VALUE)
            barsSpacing = a.getDimensionPixelOffset(com.selmetec.youla.core.R.styleable.StoryProgressBar_spb_barSpace, getDpToPx(2))
            a.recycle()
        }
    }

    /**
     * A new count rebuilds all segments, a new position alone only remaps the current segment, and
     * an unchanged pair skips the redraw.
     */
    fun setPostitionAndCount(itemsCount: Int, currentItem: Int) {
        if (this.itemsCount == itemsCount && this.currentItem == currentItem) return
        if (this.itemsCount != itemsCount) {
            this.itemsCount = itemsCount
            this.currentItem = currentItem
            invalidateBars()
        } else if (this.currentItem != currentItem) {
            this.currentItem = currentItem
            updateCurrentBarItem()
        }
        invalidate()
    }

    /**
     * currentProgress is a fraction of the current segment's width: for a segment at left 10 with
     * width 32, 0.5 gives a filled rectangle from 10 to 26.
     */
    fun updateProgress(currentProgress: Float) {
        if (bars.isEmpty()) return
        currentProgressBar.set(bars[currentBarItem].left, bars[currentBarItem].top,
                bars[currentBarItem].left + bars[currentBarItem].width() * currentProgress,
                bars[currentBarItem].bottom)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        invalidateBars()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (bars.isEmpty()) return
        for (i in 0 until currentBarItem) {
            canvas?.drawRoundRect(bars[i], cornerRadius, cornerRadius, progressPaint)
        }
        // The current segment's full background is drawn before the partial fill, so the fill sits
        // on top of it.
        canvas?.drawRoundRect(bars[currentBarItem], cornerRadius, cornerRadius, basePaint)
        canvas?.drawRoundRect(currentProgressBar, cornerRadius, cornerRadius, progressPaint)
        for (i in currentBarItem + 1 until bars.size) {
            canvas?.drawRoundRect(bars[i], cornerRadius, cornerRadius, basePaint)
        }
    }

    private fun invalidateBars() {
        bars.clear()
        if (itemsCount > 0) {
            val itemsWidth = measuredWidth - paddingStart - paddingEnd
            var barWidth: Int
            var barsSpacing = this.barsSpacing
            // There is at most one segment per two pixels of content width, so 10 items in 7 px
            // give (7+1)/2 = 4 segments.
            val barsCount = minOf(itemsCount, (itemsWidth + 1) / 2)
            if (barsCount > 0) {
                barWidth = (itemsWidth - (barsCount - 1) * barsSpacing) / barsCount
                barWidth = minOf(barWidth, maxBarWidth)
                // Spacing shrinks one pixel at a time, but not below 1, while segments are
                // narrower than twice the configured spacing.
                while (barWidth < this.barsSpacing * 2 && barsSpacing > 1) {
                    barsSpacing -= 1
                    barWidth = (itemsWidth - (barsCount - 1) * barsSpacing) / barsCount
                }
                if (barWidth < 1) barWidth = 1
                // leftover pixels are spread one by one over evenly spaced bars
                var extraPixels = max(itemsWidth - (barsCount - 1) * barsSpacing, 0) % barsCount
                var extraItemIndent: Int = 0
                // For example, 101 px with 3 segments and spacing 2 gives width 32 and one
                // leftover pixel. The indent is 3/1 = 3, so every third segment starting at index
                // 0 is widened, and segment 0 becomes 33 px.
                if (extraPixels != 0) extraItemIndent = barsCount / extraPixels
                var currentX: Float = paddingStart.toFloat()

                for (i in 0 until barsCount) {
                    if (i != 0) {
                        currentX += barsSpacing
                    }
                    if (extraItemIndent > 0 && i % extraItemIndent == 0 && extraPixels > 0) {
                        extraPixels--
                        bars.add(RectF(currentX, 0f, currentX + barWidth + 1, measuredHeight.toFloat()))
                        currentX++
                    } else {
                        bars.add(RectF(currentX, 0f, currentX + barWidth, measuredHeight.toFloat()))
                    }
                    currentX += barWidth
                }
            }
            updateCurrentBarItem()
        }
    }

    private fun updateCurrentBarItem() {
        // With fewer segments than items, the position is scaled: 10 items, 4 segments and item 7
        // give 7*4/10 = 2.
        currentBarItem = if (bars.size < itemsCount) currentItem * bars.size / itemsCount else currentItem
    }
}
