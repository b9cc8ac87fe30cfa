/*
 * Kinds of group a VkCrosspostingGroupItem row can stand for.
 */
package com.selmetec.youla.crossposting.presentation.adapter.delegate.groupsdelegate.adapter

enum class VkGroupItemType {
	USER_GROUP,
	RECOMMENDED_GROUP_NOT_SUBSCRIBED,
	RECOMMENDED_GROUP_SUBSCRIBED,
	FOR_DISPLAY_ONLY
}
