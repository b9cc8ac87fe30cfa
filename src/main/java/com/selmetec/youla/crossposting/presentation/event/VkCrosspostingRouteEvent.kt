/*
 * Declares the sealed set of navigation events for the VK crossposting flow, so a `when` over them
 * can cover every case; each event carries only the data its route needs.
 */
package com.selmetec.youla.crossposting.presentation.event

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData
import com.selmetec.youla.presentation.events.RouteEvent

sealed class VkCrosspostingRouteEvent : RouteEvent {

    class OpenVkCrossposting(val initData: VkCrosspostingInitData) : VkCrosspostingRouteEvent()
    class Finish(val isCanceled: Boolean) : VkCrosspostingRouteEvent()
    class ShowPublishedInGroups(val productId: String) : VkCrosspostingRouteEvent()
    class OpenBindVk(val prevSource: Source) : VkCrosspostingRouteEvent()
    /**
     * Has no payload but is a class rather than an object, so each instance is distinct and
     * compared by identity.
     */
    class CloseBindVk : VkCrosspostingRouteEvent()

}
