/*
 * Base adapter that replaces its list contents in place and tells the RecyclerView only what
 * changed.
 */
package ru.am.kutils.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class UpdatableAdapter<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
		val items: MutableList<T>,
		private val diffFactory: (List<T>, List<T>) -> DiffUtil.Callback = { s, n -> SimpleDiffCallback(s, n) }
) : RecyclerView.Adapter<VH>() {

	open fun update(newList: List<T>) {
		// The diff must be computed before the clear, because diffFactory receives items itself,
		// not a copy.
		val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffFactory(items, newList))
		items.clear()
		items += newList
		result.dispatchUpdatesTo(this)
	}
}
