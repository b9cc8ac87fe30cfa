// Stand-in for the maker's list library adapter base (com.vk.lists.SimpleAdapter): a RecyclerView adapter over a BaseListDataSet, redrawn
// whenever the data set changes.
package com.vk.lists

import androidx.recyclerview.widget.RecyclerView

abstract class SimpleAdapter<T, VH : RecyclerView.ViewHolder>(
    val dataSet: BaseListDataSet<T> = ListDataSet(),
) : RecyclerView.Adapter<VH>() {

    init {
        @Suppress("NotifyDataSetChanged")
        dataSet.addListener { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int = dataSet.size

    fun getItemAt(position: Int): T = dataSet.getItemAt(position)

    fun setItems(items: List<T>) = dataSet.setItems(items)
}
