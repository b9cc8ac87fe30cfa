package ru.albenix.amru.ui.widgets.graphics.pricestat

import android.content.Context
import android.graphics.Canvas
import android.view.View

import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Custom implementation of a chart marker drawn as a plain [View].
 */
abstract class BaseMarkerView(context: Context) : View(context), IMarker {

    /**
     * Track the position of the marker on the chart.
     */
    private val mOffset = MPPointF()
    /**
     * Reused on every call so drawing allocates nothing; the next call overwrites the returned
     * point.
     */
    private val mOffset2 = MPPointF()

    override fun getOffset(): MPPointF {
        return mOffset
    }

    /**
     * This method enables a specified custom marker to update its content every time the
     * marker is redrawn.
     *
     * @param e         The Entry the marker belongs to.
     * @param highlight The highlight object contains information about the highlighted value such
     * as its value on the y-axis and the x-axis index.
     */
    abstract override fun refreshContent(e: Entry?, highlight: Highlight?)

    /**
     * @return An offset object that indicates the point to draw the marker at.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Copies the base offset so clamping never changes mOffset itself.
        val offset = offset
        mOffset2.x = offset.x
        mOffset2.y = offset.y

        // take offsets into consideration so the marker is completely visible
        if (posX + mOffset2.x < 0) mOffset2.x = -posX

        // Only the left and top edges are clamped. For example, posX = -5 with offset.x = 0 gives
        // x = 5, so the marker starts at 0.
        if (posY + mOffset2.y < 0) mOffset2.y = -posY
        return mOffset2
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        // Save and restore undo the translate, so later chart drawing is not shifted.
        val saveId = canvas.save()
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y)
        // Draws this View with the translated origin as its top-left corner.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
}
