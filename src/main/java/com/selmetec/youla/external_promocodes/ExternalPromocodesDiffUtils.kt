package com.selmetec.youla.external_promocodes

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem

/**
 * Compares the old and new promocode lists by the items' own rules. Contents are compared only
 * for items that ask for it; the others count as changed whenever they are the same item.
 */
class ExternalPromocodesDiffUtils(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        return oldItem.shouldCompareContents() && oldItem.contentsTheSame(newList[newItemPosition])
    }
}
