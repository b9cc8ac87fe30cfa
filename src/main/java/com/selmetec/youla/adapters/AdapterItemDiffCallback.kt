/*
 * Lets DiffUtil compare AdapterItem rows by handing both the identity check and the content check
 * to the old item's own itemsTheSame and contentsTheSame methods.
 */
package com.selmetec.youla.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem

class AdapterItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
            oldItem.itemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
            oldItem.contentsTheSame(newItem)
}
