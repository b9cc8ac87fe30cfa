/*
 * Product preview row with an image URL, a title and price text.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.AdapterItem

class LimitsProductPreviewItem(
    val imageUrl: String,
    val title: String,
    val price: String
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is LimitsProductPreviewItem

    /**
     * Plain class, so this check compares identity: a new instance with identical fields still
     * counts as changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
