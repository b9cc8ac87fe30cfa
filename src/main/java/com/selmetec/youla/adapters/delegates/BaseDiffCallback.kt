package com.selmetec.youla.adapters.delegates

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem

/**
 * Diffs two item lists by the items' own identity and contents checks. Items that opt out of
 * content comparison count as unchanged.
 */
open class BaseDiffCallback(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        if (!oldItem.shouldCompareContents()) return true
        return oldItem.contentsTheSame(newList[newItemPosition])
    }
}
