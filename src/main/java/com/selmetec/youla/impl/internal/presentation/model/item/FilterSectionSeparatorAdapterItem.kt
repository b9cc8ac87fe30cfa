/*
 * Marks a separator between filter sections; it carries no data.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

class FilterSectionSeparatorAdapterItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterSectionSeparatorAdapterItem
    /**
     * Identity check, so a freshly built separator always counts as changed.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item === this
    override fun shouldCompareContents(): Boolean = true
}
