/*
 * Bundles the platform name, event sender and event filter used for statistics events. DEFAULT
 * supplies "VK", a SakEventSender and a DefaultEventFilter.
 */
package com.vk.auth.main

import com.vk.auth.internal.DefaultEventFilter
import com.vk.stat.send.EventSender
import com.vk.stat.utils.EventFilter

data class StatEventConfig(
    val eventPlatform: String,
    val eventSender: EventSender,
    val eventFilter: EventFilter
) {
    companion object {
        val DEFAULT = StatEventConfig(
            eventPlatform = "VK",
            eventSender = SakEventSender(),
            eventFilter = DefaultEventFilter()
        )
    }
}
