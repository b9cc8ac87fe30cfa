/*
 * Describes one group row, with its selection, limit, loading, closed and last-position flags, for
 * an adapter list.
 */
package com.selmetec.youla.crossposting.presentation.adapter.item

import com.selmetec.youla.presentation.model.AdapterItem

data class VkCrosspostingGroupItem(
    val groupId: Int, val title: String, val subtitle: String?, val iconUrl: String?,
    val type: VkGroupItemType, val isChecked: Boolean = false, val isLimit: Boolean = false,
    val isLoading: Boolean = false,
    val isClosed: Boolean = false,
    val isLast: Boolean = false
) : AdapterItem {

    /**
     * Two items are the same row whenever groupId matches, so flipping isChecked keeps identity;
     * contentsTheSame uses data-class equality and reports that change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VkCrosspostingGroupItem
            && groupId == item.groupId

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
