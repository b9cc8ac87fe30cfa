/*
 * Grid span lookup where view types -902 and -901 take the whole row and every other item takes a
 * single span.
 */
package com.selmetec.youla.store.common.presentation.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.data.model.filters.ColumnMode

class StoreSpanSizeLookup<T : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<T>,
    private val initSpanCount: Int = ColumnMode.TILE.columnsCount
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = when {
        // Any position outside the adapter's range, including every position while it is empty,
        // gets the full width; with initSpanCount 3, position 5 of 5 items returns 3.
        position >= 0 && adapter.itemCount != 0 && position < adapter.itemCount -> {
            val viewType = adapter.getItemViewType(position)
            when (viewType) {
                // These view types take the whole row
                -902,
                -901 -> initSpanCount
                else -> 1
            }
        }
        else -> initSpanCount
    }
}
