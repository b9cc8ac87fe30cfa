/*
 * Draws a centered row of dots under a RecyclerView, one dot per adapter item, and fills the dot
 * of the first visible item in the active color over the inactive ones. getItemOffsets reserves
 * room under each item. onDrawOver then draws all dots, then the highlight. Both draw steps share
 * one Paint, whose color is set before each pass.
 */
package com.selmetec.youla.design.view.recycler.itemdecorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CirclePagerIndicatorDecorator(
    @ColorInt private val colorActive: Int,
    @ColorInt private val colorInactive: Int,
    private val topMargin: Int,
    private val indicatorSize: Int,
    private val indicatorMargin: Int,
    private val indicatorStrokeWidth: Float,
    private val minIndicatorCount: Int = 2
) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint().apply {
        strokeWidth = indicatorStrokeWidth
        // A zero stroke width gives solid dots; any other width draws rings.
        style = if (strokeWidth == 0f) {
            Paint.Style.FILL
        } else {
            Paint.Style.STROKE
        }

        isAntiAlias = true
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(canvas, parent, state)
        // Throws if no adapter is attached.
        val itemCount = parent.adapter!!.itemCount

        if (itemCount >= minIndicatorCount) {
            // The row width is the dot sizes plus the gaps between dots, e.g. 3 items with size 8
            // and margin 4 give 24 + 8 = 32.
            val indicatorsWidth = indicatorSize * itemCount + indicatorMargin * (itemCount - 1).coerceAtLeast(0)
            val indicatorStartX = (parent.width - indicatorsWidth) / 2f
            val indicatorPosY = parent.height - topMargin / 2f
            drawIndicators(canvas, indicatorStartX, indicatorPosY, itemCount)
            val layoutManager = parent.layoutManager as LinearLayoutManager
            // The highlighted dot follows the first visible item; the cast throws for a layout
            // manager that is not a LinearLayoutManager.
            val highlightPosition = layoutManager.findFirstVisibleItemPosition()

            if (highlightPosition != NO_POSITION) {
                drawHighlight(canvas, indicatorStartX, indicatorPosY, highlightPosition)
            }
        }
    }

    private fun drawHighlight(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
        paint.color = colorActive
        // Uses the same x step as drawIndicators, so the highlight lands on the dot for
        // highlightPosition.
        canvas.drawCircle(
            indicatorStartX + (indicatorMargin + indicatorSize) * highlightPosition,
            indicatorPosY,
            indicatorSize / 2f,
            paint
        )
    }

    private fun drawIndicators(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        paint.color = colorInactive
        var verticalOffset = indicatorStartX

        repeat(itemCount) {
            canvas.drawCircle(
                verticalOffset,
                indicatorPosY,
                indicatorSize / 2f,
                paint
            )
            verticalOffset += indicatorSize + indicatorMargin
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom gap, which is the room the dot row is drawn in.
        outRect.bottom = topMargin + indicatorSize
    }
}
