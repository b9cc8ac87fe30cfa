/*
 * Feed list item carrying the text, image URL and button label of a service request info block.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ServiceRequestInfoBlockAdapterItem(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val buttonText: String
) : AdapterItem {

    /**
     * Identity is the id alone, so new text under the same id counts as a content change.
     */
    override fun itemsTheSame(item: AdapterItem) =
        item is ServiceRequestInfoBlockAdapterItem &&
            item.id == id

    override fun contentsTheSame(item: AdapterItem) = this == item

    override fun shouldCompareContents() = true
}
