/*
 * Row for one user, holding an icon, a title and a checked state.
 */
package com.selmetec.youla.crossposting.presentation.adapter.item

import com.selmetec.youla.presentation.model.AdapterItem

data class VkCrosspostingUserItem(
    val userId: Int, val iconUrl: String?,
    val title: String, val isChecked: Boolean
) : AdapterItem {

    /**
     * Identity ignores userId, so any two user items count as the same row and only
     * contentsTheSame tells them apart.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is VkCrosspostingUserItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        this == item
}
