/*
 * Tells DiffUtil how to compare AdapterItem lists by leaving identity and content checks to each
 * item's own itemsTheSame and contentsTheSame.
 */
package com.selmetec.youla.crossposting.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.model.AdapterItem

class VkCrosspostingDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {

    /**
     * Unit is a non-null payload, so every changed item is dispatched as a change that carries a
     * payload.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem) = Unit

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem.itemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem.contentsTheSame(newItem)

}
