/*
 * Compares two AdapterItem list snapshots by position for DiffUtil, handing identity and content
 * checks to the items themselves.
 */
package com.selmetec.youla.impl.internal.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.model.AdapterItem

class FastFiltersDiffCallback(
        private val oldList: List<AdapterItem>,
        private val newList: List<AdapterItem>
): DiffUtil.Callback() {
    /**
     * Here the old item is the receiver, unlike AdapterItemFilterCallback, where the new item is.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].contentsTheSame(newList[newItemPosition])
}
