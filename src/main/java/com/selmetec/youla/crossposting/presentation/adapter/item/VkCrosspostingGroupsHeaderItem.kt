/*
 * Section header row whose identity is groupsId alone; contentsTheSame uses data-class equality,
 * so a new title under the same groupsId counts only as changed content.
 */
package com.selmetec.youla.crossposting.presentation.adapter.item

import com.selmetec.youla.presentation.model.AdapterItem

data class VkCrosspostingGroupsHeaderItem(val groupsId: Int, val title: String) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VkCrosspostingGroupsHeaderItem
            && groupsId == item.groupsId

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
