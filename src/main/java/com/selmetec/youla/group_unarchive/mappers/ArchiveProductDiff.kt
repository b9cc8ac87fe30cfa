/*
 * A DiffUtil callback that compares two adapter item lists. It delegates identity and content
 * checks to the items themselves, and for archive product rows it supplies a payload carrying the
 * new item.
 */
package com.selmetec.youla.group_unarchive.mappers

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload

class ArchiveProductDiff(private val oldList: List<AdapterItem>,
                         private val newList: List<AdapterItem>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        // An item that opts out of content comparison is always reported as unchanged once it
        // matches by identity.
        return if (!oldItem.shouldCompareContents()) {
            true
        } else oldItem.contentsTheSame(newList[newItemPosition])
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Only a pair of ProductArchiveItem rows gets a payload holding the new item. Any other
        // pair falls back to DiffUtil's default of null.
        return if (oldItem is YAdapterItem.ProductArchiveItem && newItem is YAdapterItem.ProductArchiveItem) {
            YPayload.ProductArchive(newItem)

        } else super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
