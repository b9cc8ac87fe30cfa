/*
 * A list entry with no fields: any two instances count as the same item, but contents match only
 * when both are the very same instance.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

class FilterItemSeparatorAdapterItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterItemSeparatorAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean = item === this

    override fun shouldCompareContents(): Boolean = true
}
