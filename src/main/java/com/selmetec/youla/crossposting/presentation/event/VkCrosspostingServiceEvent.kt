/*
 * Declares one service event, which switches full-screen loading on or off by its flag.
 */
package com.selmetec.youla.crossposting.presentation.event

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class VkCrosspostingServiceEvent : ServiceEvent {

    class FullScreenLoading(val show: Boolean) : VkCrosspostingServiceEvent()

}
