/*
 * Sealed set of service events for the VK binding flow: two kinds of error alert, success or
 * cancel carrying the previous Source, and a VK password request carrying partialToken, extendHash
 * and vkId.
 */
package com.selmetec.youla.auth.vkbinding.event

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class VkBindingServiceEvent : ServiceEvent {
    class DefaultErrorAlert : VkBindingServiceEvent()
    class VkTokenStateErrorAlert : VkBindingServiceEvent()
    class Success(val prevSource: Source) : VkBindingServiceEvent()
    class Cancel(val prevSource: Source) : VkBindingServiceEvent()
    class ShowVkPassword(
        val partialToken: String,
        val extendHash: String,
        val vkId: Long
    ) : VkBindingServiceEvent()
}
