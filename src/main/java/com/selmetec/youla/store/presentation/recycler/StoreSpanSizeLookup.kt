/*
 * Tells a GridLayoutManager how many columns each adapter position spans: out-of-range positions
 * and two view types take a full row, all others one column.
 */
package com.selmetec.youla.store.presentation.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.models.filters.ColumnMode

class StoreSpanSizeLookup<T : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<T>,
    private val initSpanCount : Int = ColumnMode.TILE.columnsCount
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // For example, position 5 with 5 items returns a full row instead of calling
        // getItemViewType out of range.
        return if (
            position < 0 ||
            adapter.itemCount == 0 ||
            position >= adapter.itemCount
        ) {
            initSpanCount
        } else when (adapter.getItemViewType(position)) {
            // full-width item view types
            -902, -901 -> initSpanCount
            else -> 1
        }
    }
}
