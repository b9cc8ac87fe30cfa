/*
 * Keeps a text indicator such as 2 / 5 in step with a snapping RecyclerView. After a scroll
 * settles, it asks the SnapHelper for the snapped view. On any adapter change, it redraws from the
 * current snap position and item count.
 */
package com.selmetec.youla.presentation.utils

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.selmetec.youla.utils.ktx.updateText

class RecyclerViewPagerIndicatorManager(
    private val recyclerView: RecyclerView,
    private val snapHelper: SnapHelper,
    private val indicator: TextView,
) {

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = findSnapPosition(snapHelper, recyclerView.layoutManager)
                    // Only scroll updates check NO_POSITION; the data observer draws whatever
                    // position it gets.
                    if (position != RecyclerView.NO_POSITION) {
                        recyclerView.adapter?.also {
                            drawIndicator(position, it.itemCount)
                        }
                    }
                }
            }
        })

        // Every range callback funnels into onChanged, so inserts, moves, removals and payload
        // changes all redraw the whole text.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                recyclerView.adapter?.also {
                    val position = findSnapPosition(snapHelper, recyclerView.layoutManager)
                    drawIndicator(position, it.itemCount)
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onChanged()
            }

        }
        // The observer is attached once, to the adapter set at construction; with no adapter yet,
        // data changes are not observed.
        recyclerView.adapter?.registerAdapterDataObserver(observer)
    }

    private fun findSnapPosition(
        snapHelper: SnapHelper,
        layoutManager: RecyclerView.LayoutManager?
    ): Int {
        // Without a layout manager or snap view this falls back to 0, so the indicator then shows
        // 1.
        val snapView = layoutManager
            ?.let(snapHelper::findSnapView) ?: return 0

        return layoutManager.getPosition(snapView)
    }

    @SuppressLint("SetTextI18n")
    fun drawIndicator(current: Int, total: Int) {
        // Positions are zero-based, hence the plus one: snapped position 2 of 5 items shows 3 / 5.
        indicator.updateText("${current + 1} / $total")
    }
}
