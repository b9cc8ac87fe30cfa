/*
 * Draws a row of rounded segments for story-style progress: bars before the current one are filled
 * with the highlight color, the current bar is partly filled, and later bars get the background
 * color. setPostitionAndCount stores the item count and current item, and a count change rebuilds
 * the segment rectangles through layoutBars. layoutBars also runs on every measure, then
 * resetProgress maps the item onto a bar index and clears the partial fill. updateProgress moves
 * the right edge of progressRect inside the current bar. All geometry comes from measuredWidth, so
 * too narrow or unmeasured views get no bars and onDraw draws nothing.
 */
package com.selmetec.youla.design.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import kotlin.math.max
import kotlin.math.min

class StoryProgressBar(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    private val backgroundPaint = Paint()
    private val progressPaint = Paint()
    /**
     * One rectangle per visible segment in drawing coordinates, rebuilt from scratch on each
     * layoutBars call.
     */
    private val bars = mutableListOf<RectF>()

    private val barRadius: Float = 1.dpToPxF

    /**
     * Filled part of the current bar; shares its left, top and bottom and only its right edge
     * moves.
     */
    private var progressRect = RectF()

    private var itemsCount = 0
    /**
     * Int.MAX_VALUE leaves bar width uncapped unless spb_barMaxWidth is set.
     */
    private var maxBarWidth = Int.MAX_VALUE
    private var barSpace = 2.dpToPx
    /**
     * Index into bars, which can differ from currentItem when fewer bars than items fit.
     */
    private var currentIndex = 0
    private var currentItem = 0

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        backgroundPaint.color = ContextCompat.getColor(this.context, R.color.ui_foreground_64)
        progressPaint.color = ContextCompat.getColor(this.context, R.color.ui_highlight)

        attrs?.let {
            val a = context!!.obtainStyledAttributes(attrs, com.selmetec.youla.base.design.R.styleable.StoryProgressBar, 0, 0)
            maxBarWidth =
                a.getDimensionPixelOffset(com.selmetec.youla.base.design.R.styleable.StoryProgressBar_spb_barMaxWidth, Int.MAX_VALUE)
            barSpace =
                a.getDimensionPixelOffset(com.selmetec.youla.base.design.R.styleable.StoryProgressBar_spb_barSpace, 2.dpToPx)
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bars.isNotEmpty()) {
            for (i in 0 until currentIndex) {
                canvas?.drawRoundRect(bars[i], barRadius, barRadius, progressPaint)
            }
            // The current bar's background is drawn before progressRect so the partial fill
            // appears on top of it.
            canvas.drawRoundRect(bars[currentIndex], barRadius, barRadius, backgroundPaint)
            canvas.drawRoundRect(progressRect, barRadius, barRadius, progressPaint)
            for (i in currentIndex + 1 until bars.size)
                bars[i].apply {
                    canvas.drawRoundRect(this, barRadius, barRadius, backgroundPaint)
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layoutBars()
    }

    private fun layoutBars() {
        bars.clear()
        if (itemsCount > 0) {
            val width = this.measuredWidth - this.paddingStart - this.paddingEnd
            var space = barSpace
            // Limits the count so the width allows about two pixels per bar; a width of 9 allows
            // at most 5 bars.
            val barsToShow = min(itemsCount, (width + 1) / 2)
            if (barsToShow > 0) {
                // Example: width 100, 5 bars, space 2 gives (100 - 8) / 5 = 18 pixels per bar.
                var itemWidth = min((width - space * (barsToShow - 1)) / barsToShow, maxBarWidth)
                // Gaps shrink one pixel at a time while bars are narrower than twice the
                // configured gap, stopping at 1; width 50, 10 bars, space 4 goes through widths 1,
                // 2, 3 and ends at 4 with space 1.
                while (itemWidth < barSpace * 2 && space > 1) {
                    space--
                    itemWidth = (width - space * (barsToShow - 1)) / barsToShow
                }
                if (itemWidth < 1) {
                    itemWidth = 1
                }

                // Leftover pixels are spread one by one over evenly spaced bars
                var spare = max(width - (barsToShow - 1) * space, 0) % barsToShow
                // Example: width 101, 3 bars, space 2 leaves 97 % 3 = 1 spare pixel and spareFreq
                // 3, so bar 0 is 33 wide and the others 32.
                val spareFreq = if (spare != 0) barsToShow / spare else 0

                // Bars start after the start padding and span the full measured height.
                var left = paddingStart.toFloat()

                for (i in 0 until barsToShow) {
                    if (i != 0) {
                        left += space.toFloat()
                    }
                    if (spareFreq > 0 && i % spareFreq == 0 && spare > 0) {
                        spare--
                        bars.add(RectF(left, 0f, left + itemWidth + 1, measuredHeight.toFloat()))
                        // The widened bar also shifts every later bar one pixel to the right.
                        left += 1f
                    } else {
                        bars.add(RectF(left, 0f, left + itemWidth, measuredHeight.toFloat()))
                    }
                    left += itemWidth
                }

            }
            // Runs after layout because the bar count, and so the mapped index, may have changed.
            resetProgress()
        }
    }

    private fun resetProgress() {
        // With fewer bars than items, the item is mapped onto the bars so the index stays in range.
        currentIndex = if (bars.size < itemsCount) currentItem * bars.size / itemsCount else currentItem
        updateProgress(0f)
    }

    /**
     * Unchanged input returns early; a new count rebuilds all bars, which also resets progress,
     * while a new item only resets progress.
     */
    fun setPostitionAndCount(itemsCount: Int, currentItem: Int) {
        if (this.itemsCount == itemsCount && this.currentItem == currentItem)
            return

        if (this.itemsCount != itemsCount) {
            this.itemsCount = itemsCount
            this.currentItem = currentItem
            layoutBars()
        } else if (this.currentItem != currentItem) {
            this.currentItem = currentItem
            resetProgress()
        }
        invalidate()
    }

    /**
     * currentProgress is a fraction of the current bar's width: 0.5 on a bar spanning 10 to 40
     * puts the right edge at 25.
     */
    fun updateProgress(currentProgress: Float) {
        if (currentIndex >= 0 && bars.size > currentIndex) {
            val currentBar = bars[currentIndex]
            val value = currentBar.left + currentBar.width() * currentProgress
            progressRect.set(currentBar.left, currentBar.top, value, currentBar.bottom)
            invalidate()
        }
    }
}
