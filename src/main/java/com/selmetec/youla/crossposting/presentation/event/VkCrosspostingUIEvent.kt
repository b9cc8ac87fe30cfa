/*
 * Lists the user actions the crossposting screen can report as a sealed hierarchy, so a handler's
 * `when` can cover every case; some actions carry the id or item involved and its new checked
 * state.
 */
package com.selmetec.youla.crossposting.presentation.event

import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingGroupItem
import com.selmetec.youla.presentation.events.UIEvent

sealed class VkCrosspostingUIEvent : UIEvent {

    class ConnectVkBtnClicked : VkCrosspostingUIEvent()
    class PostToVkBtnClicked : VkCrosspostingUIEvent()
    class ShowPostsLimitToast : VkCrosspostingUIEvent()
    class HeaderWithGroupsClicked : VkCrosspostingUIEvent()
    class SubscribeToGroupClicked(val groupId: Int) : VkCrosspostingUIEvent()
    class ShowGroupIsClosed : VkCrosspostingUIEvent()
    /**
     * Carries the whole group item, while UserChecked passes only an id.
     */
    class GroupChecked(val group: VkCrosspostingGroupItem, val isChecked: Boolean) : VkCrosspostingUIEvent()
    class UserChecked(val userId: Int, val isChecked: Boolean) : VkCrosspostingUIEvent()
    class VkConnectClosed(val isCanceled: Boolean): VkCrosspostingUIEvent()

}
