/*
 * Draws a row of circular page dots centred under a horizontal RecyclerView. It also reserves
 * space below every item so the dots have room. The dots are drawn in onDrawOver, on top of the
 * items. All dots are painted in the inactive colour first, then the first visible item's dot is
 * painted again in the active colour. The adapter and a LinearLayoutManager must be attached, or
 * the !! calls throw.
 */
package com.selmetec.youla.adapters.item_decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CirclePagerIndicatorDecorator(
    private val colorActive: Int,
    private val colorInactive: Int,
    private val topMargin: Int,
    private val indicatorSize: Int,
    private val indicatorMargin: Int,
    private val indicatorStrokeWidth: Float,
    private val minIndicatorCount: Int = 2
) : RecyclerView.ItemDecoration() {

    /**
     * One shared Paint is reused for both passes; only its colour changes between them.
     */
    private val paint = Paint().apply {
        strokeWidth = indicatorStrokeWidth
        // A stroke width of zero gives filled dots; any other width gives outlined rings.
        style = if (strokeWidth == 0F) Paint.Style.FILL else Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter!!.itemCount
        if (itemCount < minIndicatorCount) return

        // For example, 3 items with indicatorSize 10 and indicatorMargin 6 give 30 + 12 = 42, so a
        // parent 100 wide gives a start x of 29.
        val totalLength = indicatorSize * itemCount + Math.max(0, itemCount - 1) * indicatorMargin
        val indicatorStartX = (parent.width - totalLength) / 2f
        // Dot centres sit half of topMargin above the parent's bottom edge, inside the space added
        // by getItemOffsets.
        val indicatorPosY = parent.height - topMargin / 2f

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val activePosition = layoutManager!!.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) return

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition)
    }

    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        paint.color = colorInactive

        // width of item indicator including margins
        val itemWidth = indicatorSize + indicatorMargin
        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // Each i's centre is at indicatorStartX + i * (indicatorSize + indicatorMargin), which
            // is the same x that drawHighlights computes for a position.
            c.drawCircle(start, indicatorPosY, indicatorSize / 2f, paint)
            start += itemWidth
        }
    }

    private fun drawHighlights(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
        paint.color = colorActive
        c.drawCircle(
            indicatorStartX + (indicatorMargin + indicatorSize) * highlightPosition,
            indicatorPosY,
            indicatorSize / 2f,
            paint
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom inset, whatever its position.
        outRect.bottom = topMargin + indicatorSize
    }
}
