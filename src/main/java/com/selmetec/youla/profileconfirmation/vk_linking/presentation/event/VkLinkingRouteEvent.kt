/*
 * Navigation commands the view model posts for the VK linking flow; only OpenBindVk and
 * OpenNextAction carry data: the analytics source and the action to continue with.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation.event

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.events.RouteEvent

sealed interface VkLinkingRouteEvent : RouteEvent {
    class OpenBindVk(val prevSource: Source): VkLinkingRouteEvent
    class CloseBindVk: VkLinkingRouteEvent
    class OpenSuccess: VkLinkingRouteEvent
    class CloseVkLinking: VkLinkingRouteEvent
    class OpenNextAction(val nextAction: Action): VkLinkingRouteEvent
}
