/*
 * DiffUtil callback that leaves the identity and content checks to AdapterItem itself.
 */
package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.model.AdapterItem

open class AdapterItemDiffItemCallback : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return oldItem.itemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        // When the old item opts out of content comparison, the contents count as equal, so the
        // differ reports no change for a matching item.
        if (oldItem.shouldCompareContents().not()) return true
        return oldItem.contentsTheSame(newItem)
    }
}
