/*
 * Row model for one VK group in the crossposting list, with flags for its checked, limit, loading,
 * closed and last-row states.
 */
package com.selmetec.youla.crossposting.presentation.adapter.delegate.groupsdelegate.adapter

import com.selmetec.youla.models.AdapterItem

data class VkCrosspostingGroupItem(
	val groupId: Int,
	val title: String,
	val subtitle: String?,
	val iconUrl: String?,
	val type: VkGroupItemType,
	val isChecked: Boolean = false,
	val isLimit: Boolean = false,
	val isLoading: Boolean = false,
	val isClosed: Boolean = false,
	val isLast: Boolean = false
) : AdapterItem {
	override fun itemsTheSame(other: AdapterItem): Boolean {
		// Two rows count as the same item when their group ids match, whatever their flags.
		return other is VkCrosspostingGroupItem && groupId == other.groupId
	}

	/**
	 * Data-class equality, so a change in any field counts as changed content.
	 */
	override fun contentsTheSame(other: AdapterItem): Boolean = this == other
}
