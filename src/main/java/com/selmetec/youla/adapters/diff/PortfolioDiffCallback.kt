/*
 * Compares an old and a new list of AdapterItem for DiffUtil by delegating identity and content
 * checks to the items themselves. When a matched pair differs, it builds a typed partial-update
 * payload for progress, row and portfolio-gallery items so the binder can update only those parts.
 */
package com.selmetec.youla.adapters.diff

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ProgressInfoModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload

class PortfolioDiffCallback(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        // An item that opts out of content comparison always counts as unchanged, so no change
        // (and no payload request) is raised for it.
        if (!oldItem.shouldCompareContents()) return true

        return oldItem.contentsTheSame(newList[newItemPosition])
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Both the old and the new progress info are carried, so the binder can move from the
        // previous state to the current one.
        if (oldItem is ProgressInfoModel && newItem is ProgressInfoModel){
            return YPayload.Progress(oldItem.getProgressInfo(), newItem.getProgressInfo())
        }
        if (oldItem is YAdapterItem.BaseRow && newItem is YAdapterItem.BaseRow){
            return YPayload.RowValue(newItem.valueText)
        }
        if (oldItem is YAdapterItem.PortfolioGallery && newItem is YAdapterItem.PortfolioGallery){
            return YPayload.PortfolioGallery(newItem)
        }
        // Other item kinds get the default payload, which is null and leads to a full rebind.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

}
