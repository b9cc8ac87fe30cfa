/*
 * List item for the service request info block. Two rows count as the same item when their ids
 * match, and their contents are compared over all five fields through data class equality.
 */
package com.selmetec.youla.feed.adapter

import com.selmetec.youla.models.AdapterItem

data class ServiceRequestInfoBlockAdapterItem(
        val id: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        val buttonText: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
            (item is ServiceRequestInfoBlockAdapterItem) && item.id == this.id

    override fun shouldCompareContents() = true

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
