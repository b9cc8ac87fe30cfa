/*
 * Holds VK auth service events; its one event opens the phone number sheet.
 */
package com.selmetec.youla.auth.login.vk

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class VkAuthServiceEvent : ServiceEvent {
    class ShowVkAuthBottomSheetDialog : VkAuthServiceEvent()
}
