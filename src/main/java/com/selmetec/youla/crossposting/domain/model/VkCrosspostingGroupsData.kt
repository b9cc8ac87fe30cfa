/*
 * Bundles adapter items with flags, an available post count, suggested and checked integer id
 * lists and an optional checked user id, all as immutable values.
 */
package com.selmetec.youla.crossposting.domain.model

import com.selmetec.youla.presentation.model.AdapterItem

class VkCrosspostingGroupsData(
    val items: List<AdapterItem>,
    val isVkConnectEnabled: Boolean,
    val showStubView: Boolean,
    val availablePostCount: Int,
    val suggestedUserGroups: List<Int>,
    val suggestedRecommendedGroups: List<Int>,
    val checkedUserId: Int?,
    val checkedUserGroupsIds: List<Int>,
    val firstPublishing: Boolean
)
