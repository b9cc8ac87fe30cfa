package com.selmetec.youla.adapters.delegates

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem

/**
 * DiffUtil answers taken from the items themselves: identity from itemsTheSame, content from
 * contentsTheSame, skipped for items that opt out of content comparison.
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
