/*
 * Swipe handler that reports a swiped row to the adapter and, while the row slides, draws a red
 * background with a white trash icon in the area it uncovers. ItemTouchHelper calls onSwiped once
 * a swipe completes and onChildDraw on every frame of the movement. The icon is hidden once the
 * adapter reports the row as removed.
 */
package ru.albenix.amru.utils.swipetodismiss

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.tintCompat
import ru.albenix.amru.R

/**
 * No drag directions are passed, so rows can only be swiped, toward either the start or the end.
 */
class SwipeToRemoveTouchCallback(context: Context, private val adapter: RemoveAbleAdapter) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    private val bgPaint = Paint()
    private val bgBounds = RectF()

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    private val xMark: Drawable
    private val xMarkMargin: Int

    init {
        bgPaint.color = ContextCompat.getColor(context, R.color.red)
        // mutate() gives this drawable its own state, so the white tint does not spread to other
        // users of the same resource.
        xMark = context.getDrawableCompat(R.drawable.ic_trash)!!.mutate()
        xMark.tintCompat(context.getColorCompat(R.color.white))
        xMarkMargin = context.resources.getDimensionPixelSize(R.dimen.default_padding)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        adapter.remove(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Holders without an adapter position draw nothing, and super is skipped too, so no
        // translation is applied to them.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return

        val itemView = viewHolder.itemView
        drawBackground(c, itemView, dX)
        drawXMark(c, viewHolder, dX)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }


    private fun drawBackground(c: Canvas, itemView: View, dX: Float) {
        // A negative dX means the row moves left and uncovers its right side; for example, right
        // 1080 with dX -200 fills 880 to 1080.
        if (dX < 0) {
            bgBounds.set(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
        } else {
            bgBounds.set(itemView.left.toFloat(), itemView.top.toFloat(), itemView.left + dX, itemView.bottom.toFloat())
        }
        c.drawRect(bgBounds, bgPaint)
    }

    private fun drawXMark(c: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        val intrinsicWidth = xMark.intrinsicWidth
        val intrinsicHeight = xMark.intrinsicHeight

        // The icon sits one margin in from whichever edge the swipe uncovers.
        val xMarkLeft = if (dX < 0) {
            itemView.right - xMarkMargin - intrinsicWidth
        } else {
            itemView.left + xMarkMargin
        }
        val xMarkRight = xMarkLeft + intrinsicWidth
        // Centred vertically; for example, a row height of 120 with an icon height of 48 puts the
        // icon 36 below the row's top.
        val xMarkTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        val xMarkBottom = xMarkTop + intrinsicHeight
        xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom)
        // Bounds are set first, but the icon is drawn only while the adapter still counts the row
        // as present.
        if (!adapter.isRemoved(viewHolder.adapterPosition)) {
            xMark.draw(c)
        }
    }
}
