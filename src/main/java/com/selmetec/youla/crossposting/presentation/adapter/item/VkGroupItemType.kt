/*
 * Kinds of group row that VkCrosspostingGroupItem.type can take.
 */
package com.selmetec.youla.crossposting.presentation.adapter.item

enum class VkGroupItemType {
    USER_GROUP, RECOMMENDED_GROUP_NOT_SUBSCRIBED,
    RECOMMENDED_GROUP_SUBSCRIBED,
    FOR_DISPLAY_ONLY
}
