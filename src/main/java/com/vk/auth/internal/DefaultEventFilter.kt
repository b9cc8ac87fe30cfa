/*
 * Forwards every `EventFilter` call to one concrete filter. That filter is chosen the first time
 * any method runs: `SakEventFilter` when `SuperappBrowserCore.isPublic` is true, otherwise
 * `VkEventFilter`.
 */
package com.vk.auth.internal

import com.vk.stat.model.StatEvent
import com.vk.stat.sak.SakEventFilter
import com.vk.stat.utils.EventFilter
import com.vk.stat.utils.VkEventFilter
import com.vk.superapp.SuperappBrowserCore

internal class DefaultEventFilter : EventFilter {

    /**
     * The `isPublic` flag is read only once, so later changes to it do not switch the filter.
     */
    private val eventFilterLazy: Lazy<EventFilter> = lazy {
        if (SuperappBrowserCore.isPublic) {
            SakEventFilter()
        } else {
            VkEventFilter()
        }
    }
    override fun canLogEvents(): Boolean {
        return eventFilterLazy.value.canLogEvents()
    }

    override fun clear() {
        eventFilterLazy.value.clear()
    }

    override fun disallowProductEventsSend(): Boolean {
        return eventFilterLazy.value.disallowProductEventsSend()
    }

    override fun isAvailable(event: StatEvent, anonymousEvent: Boolean): Boolean {
        return eventFilterLazy.value.isAvailable(event, anonymousEvent)
    }
}
