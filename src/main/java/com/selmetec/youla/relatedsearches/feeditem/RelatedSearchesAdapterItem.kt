/*
 * Feed item holding the related search strings. contentsTheSame compares the searches through
 * data-class equality, while itemsTheSame also needs the same stable id from
 * ViewType.generateStableId.
 */
package com.selmetec.youla.relatedsearches.feeditem

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ViewType

data class RelatedSearchesAdapterItem(
    val searches: List<String>
) : AdapterItem {
    override val stableId = ViewType.generateStableId(this)

    override val meta: RelatedSearchesMeta = RelatedSearchesMeta()

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun itemsTheSame(item: AdapterItem): Boolean = item is RelatedSearchesAdapterItem && stableId == item.stableId

    override fun shouldCompareContents(): Boolean = true
}
