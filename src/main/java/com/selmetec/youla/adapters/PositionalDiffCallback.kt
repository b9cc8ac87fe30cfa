package com.selmetec.youla.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil's list-and-position callback over two lists; each question about a pair of positions
 * goes to [diffItemCallback] with the items at those positions.
 */
class PositionalDiffCallback<T : Any>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val diffItemCallback: DiffUtil.ItemCallback<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        diffItemCallback.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        diffItemCallback.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        diffItemCallback.getChangePayload(oldList[oldItemPosition], newList[newItemPosition])
}
