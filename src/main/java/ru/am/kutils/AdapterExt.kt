/*
 * Adapter extensions taking an IntRange and passing its start and size() to the matching
 * position-and-count notify calls.
 */
package ru.am.kutils

import androidx.recyclerview.widget.RecyclerView
import kotlin.ranges.IntRange

fun <T : RecyclerView.ViewHolder?> RecyclerView.Adapter<T>.notifyItemRangeInserted(range: IntRange) {
    this.notifyItemRangeInserted(range.start, range.size())
}

fun <T : RecyclerView.ViewHolder?> RecyclerView.Adapter<T>.notifyItemRangeRemoved(range: IntRange) {
    this.notifyItemRangeRemoved(range.start, range.size())
}
