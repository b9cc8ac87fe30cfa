/*
 * Wraps a Field.TextLarge and its text as an adapter list item, and exposes the field through
 * meta.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldTextLargeItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldTextLargeAdapterItem(
    private val field: Field.TextLarge,
    val text: String
): AdapterItem {
    override fun shouldCompareContents(): Boolean = true

    override val meta: FilterFieldTextLargeItemMeta
        get() = FilterFieldTextLargeItemMeta(this.field)

    /**
     * A change to either the text or the field makes the contents differ.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        itemsTheSame(item) && this == item

    /**
     * The class alone decides whether two items are the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldTextLargeAdapterItem
}
