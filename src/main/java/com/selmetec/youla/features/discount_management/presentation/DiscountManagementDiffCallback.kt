/*
 * Tells DiffUtil how to compare two snapshots of adapter items. Identity comes from each item's
 * own itemsTheSame check, and content comes from equals, so an item that keeps its identity but
 * differs in any compared field counts as changed.
 */
package com.selmetec.youla.features.discount_management.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.model.AdapterItem

@StabilityInferred(parameters = 0)
class DiscountManagementDiffCallback(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getOldListSize(): Int =
        oldList.size

    override fun getNewListSize(): Int =
        newList.size

}
