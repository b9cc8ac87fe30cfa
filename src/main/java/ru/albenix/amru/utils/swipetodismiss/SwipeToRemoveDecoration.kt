/*
 * Item decoration that paints a full-width red band in the gap left by a removed row while the
 * item animator runs. It scans the children for views still offset by translationY and fills
 * between the edges of those moving neighbours. A decoration's onDraw paints beneath the item
 * views, so the band shows only where no item covers it.
 */
package ru.albenix.amru.utils.swipetodismiss

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.albenix.amru.R

class SwipeToRemoveDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val bgPaint = Paint()
    private val bgBounds = RectF()

    init {
        bgPaint.color = ContextCompat.getColor(context, R.color.red)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbours carry a translationY only while animations run, so nothing is painted at
        // other times.
        if (parent.itemAnimator?.isRunning == true) {
            val layoutManager = parent.layoutManager
            var topDeletingView: View? = null
            var bottomDeletingView: View? = null
            var currentYTop = 0
            var currentYBottom = 0
            layoutManager
                    ?.apply {
                        for (index in 0..childCount) {
                            val view = getChildAt(index)
                            if (view != null) {
                                // For negative offsets the last such child wins and its bottom
                                // edge bounds the band from above; for positive offsets only the
                                // first one is kept and its top edge bounds the band from below.
                                if (view.translationY < 0) {
                                    bottomDeletingView = view
                                } else if (view.translationY > 0 && topDeletingView == null) {
                                    topDeletingView = view
                                }
                            }
                        }
                    }
            val bottomView = bottomDeletingView
            val topView = topDeletingView
            if (bottomView != null && topView != null) {
                currentYTop = bottomView.bottom + bottomView.translationY.toInt()
                currentYBottom = topView.top + topView.translationY.toInt()
            } else if (bottomView != null) {
                currentYTop = bottomView.bottom + bottomView.translationY.toInt()
                currentYBottom = bottomView.bottom
            } else if (topView != null) {
                currentYTop = topView.top
                currentYBottom = topView.top + topView.translationY.toInt()
            }
            // If no child is offset, both edges stay 0 and the rectangle is empty.
            bgBounds.set(0f, currentYTop.toFloat(), parent.width.toFloat(), currentYBottom.toFloat())
            canvas.drawRect(bgBounds, bgPaint)
        }
        super.onDraw(canvas, parent, state)
    }
}
