/*
 * Draws the highlight dot on the price chart. refreshContent stores the highlighted item's
 * category, then draw lets the base class position and draw the view before painting a filled blue
 * circle inside a white ring at the point. refreshContent must run before the first draw.
 */
package ru.albenix.amru.ui.widgets.graphics.pricestat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

import ru.albenix.amru.R
import ru.albenix.amru.model.PriceStatItem
import ru.albenix.amru.model.StatCategory
import ru.albenix.amru.utils.AndroidUtils

class PriceStatMarkerView(
        val c: Context
): BaseMarkerView(c) {

    private var entry: PriceStatItem? = null
    private var category: StatCategory? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.blue)
    }

    private val strokePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
    }


    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The entry's data must be a PriceStatItem, or this cast throws.
        category = (e?.data as PriceStatItem).category
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
        // The radius comes from the category's integer resource converted with AndroidUtils.dp;
        // with no category stored, this throws NullPointerException.
        val radius = AndroidUtils.dp(resources.getInteger(category?.circleHoleRadius
                ?: throw NullPointerException())).toFloat()
        // The white circle is one pixel larger and drawn first, so a radius of 6 gives a 7-pixel
        // white disc under a 6-pixel blue one, leaving a 1-pixel ring.
        canvas.drawCircle(posX, posY, radius + 1, strokePaint)
        canvas.drawCircle(posX, posY, radius, fillPaint)
    }


}
