/*
 * One rating row: the shown value, its caption and a type key that identifies it.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter.rating

import com.selmetec.youla.presentation.model.AdapterItem

data class RatingItem(val rating: String, val title: String, val type: String) : AdapterItem {

    /**
     * Rows with the same type count as the same entry, so new text is an update, not a remove plus
     * insert.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is RatingItem && this.type == item.type

    /**
     * Data-class equality compares all three fields.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
