/*
 * DiffUtil callback for the limits list that relies on each item's own itemsTheSame,
 * shouldCompareContents and contentsTheSame. For rows that are the same item but changed, it hands
 * DiffUtil a payload wrapping the new item when the old and new rows are the same limits kind.
 * Each payload class carries its own id, which YViewHolder uses to pick the handler.
 */
package com.selmetec.youla.presentation.diff

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.LimitsSingleBlockItem
import com.selmetec.youla.models.LimitsSingleItem
import com.selmetec.youla.models.LimitsTariffBlockItem
import com.selmetec.youla.models.LimitsTariffBundleItem
import com.selmetec.youla.models.LimitsTariffItem
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Diff of the limits list. A changed item of a selectable kind gets a payload with the new item,
 * so its holder only updates the selection instead of rebinding.
 */
class LimitsDiffUtils(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        // An old item whose shouldCompareContents is false is always reported unchanged, so this
        // diff never rebinds it.
        return if (oldItem.shouldCompareContents()) oldItem.contentsTheSame(newList[newItemPosition]) else true
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        // A limits item that replaces one of another kind gets null, which means a full rebind;
        // for example, a LimitsTariffItem after a LimitsSingleItem. Non-limits items fall to the
        // base callback, which also returns null.
        return when (val newItem = newList[newItemPosition]) {
            is LimitsSingleItem -> if (oldItem is LimitsSingleItem) LimitsSinglePayload(newItem) else null
            is LimitsTariffItem -> if (oldItem is LimitsTariffItem) LimitsTariffPayload(newItem) else null
            is LimitsTariffBlockItem -> if (oldItem is LimitsTariffBlockItem) LimitsTariffBlockPayload(newItem) else null
            is LimitsSingleBlockItem -> if (oldItem is LimitsSingleBlockItem) LimitsSingleBlockPayload(newItem) else null
            is LimitsTariffBundleItem -> if (oldItem is LimitsTariffBundleItem) LimitsTariffBundlePayload(newItem) else null
            else -> super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
