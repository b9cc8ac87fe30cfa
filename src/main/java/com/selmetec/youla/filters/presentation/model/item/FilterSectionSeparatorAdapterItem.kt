/*
 * Stateless separator row between filter sections.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

class FilterSectionSeparatorAdapterItem : AdapterItem {

    /**
     * Only the same instance matches, so a freshly created separator counts as changed.
     */
    override fun contentsTheSame(item: AdapterItem) = item === this

    override fun itemsTheSame(item: AdapterItem) = item is FilterSectionSeparatorAdapterItem

    override fun shouldCompareContents() = true
}
