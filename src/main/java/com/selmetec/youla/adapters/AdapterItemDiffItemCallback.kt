/*
 * Diff callback that lets each AdapterItem decide its own identity and content equality.
 */
package com.selmetec.youla.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem

open class AdapterItemDiffItemCallback : DiffUtil.ItemCallback<AdapterItem>() {

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        // Items that opt out of content comparison count as unchanged, so a pair with the same
        // identity dispatches no change.
        return if (oldItem.shouldCompareContents()) {
            oldItem.contentsTheSame(newItem)
        } else {
            true
        }
    }

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return oldItem.itemsTheSame(newItem)
    }
}
