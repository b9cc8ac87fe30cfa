/*
 * Bridges a DiffUtil.ItemCallback, which compares items, to the position-based DiffUtil.Callback
 * that DiffUtil.calculateDiff needs, by pairing it with the old and new lists.
 */
@file:JvmName("PositionalDiffUtilCallbackAdapterKt")

package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Example: with oldList [a, b] and newList [b], DiffUtil may ask areItemsTheSame(1, 0), which
 * compares b with b through the item callback.
 */
fun <T> DiffUtil.ItemCallback<T>.toPositionalCallback(
    oldList: List<T>,
    newList: List<T>
): DiffUtil.Callback = PositionalDiffUtilCallbackAdapter(oldList, newList, this)

/**
 * Reads the items at the two positions from the lists and asks the item callback about them.
 */
private class PositionalDiffUtilCallbackAdapter<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val itemCallback: DiffUtil.ItemCallback<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    // The non-null assertion throws NullPointerException if either list holds null at the
    // requested position.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        itemCallback.areItemsTheSame(oldList[oldItemPosition]!!, newList[newItemPosition]!!)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        itemCallback.areContentsTheSame(oldList[oldItemPosition]!!, newList[newItemPosition]!!)

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        itemCallback.getChangePayload(oldList[oldItemPosition]!!, newList[newItemPosition]!!)
}
