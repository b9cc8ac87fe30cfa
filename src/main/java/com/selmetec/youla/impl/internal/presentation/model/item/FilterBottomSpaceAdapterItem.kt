/*
 * A list entry with no fields: any other instance counts as the same item, and contents always
 * match.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

class FilterBottomSpaceAdapterItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterBottomSpaceAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
