/*
 * Non-navigation signals for the view: toggling the loading indicator and showing the alert that
 * offers to link now or later.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation.event

import com.selmetec.youla.presentation.events.ServiceEvent

sealed interface VkLinkingServiceEvent : ServiceEvent {
    class Loading(val show: Boolean) : VkLinkingServiceEvent
    class ShowAlertDialog : VkLinkingServiceEvent
}
