/*
 * Combines several EventFilter instances into one, asking each in order and stopping at the first
 * answer that decides the result.
 */
package com.vk.stat.utils

import com.vk.stat.model.StatEvent

class CompositeEventFilter(
    vararg val filters: EventFilter
) : EventFilter {

    /**
     * Logging is allowed only if every filter allows it; with no filters this returns true.
     */
    override fun canLogEvents(): Boolean {
        filters.forEach {
            if (!it.canLogEvents()) {
                return false
            }
        }
        return true
    }

    override fun clear() {
        filters.forEach { it.clear() }
    }

    /**
     * Product sending is disallowed as soon as any filter disallows it; with no filters this
     * returns false.
     */
    override fun disallowProductEventsSend(): Boolean {
        filters.forEach {
            if (it.disallowProductEventsSend()) {
                return true
            }
        }
        return false
    }

    /**
     * An event is available if any filter accepts it, so one accepting filter outweighs all
     * others; with no filters this returns false.
     */
    override fun isAvailable(event: StatEvent, anonymousEvent: Boolean): Boolean {
        filters.forEach {
            if (it.isAvailable(event, anonymousEvent)) {
                return true
            }
        }
        return false
    }
}
